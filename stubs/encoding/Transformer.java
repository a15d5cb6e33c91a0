package encoding;

import java.io.File;

/** Stand-in for a Glide internal: the stream encoder that MultiModeDelegate implements. */
public interface Transformer {
    boolean writeStreamToFile(Object stream, File file, TransformContext options);
}
