package storage;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for a disk LRU cache internal: the journal that AsyncTaskCallable mode 1 trims and rebuilds. */
public class JournalCache {
    public Writer writer;
    public int pendingOps;

    public void trimToSize() throws IOException {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() throws IOException {
    }
}
