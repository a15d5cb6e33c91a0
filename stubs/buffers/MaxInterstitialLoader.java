package buffers;

import java.lang.reflect.Array;

/** Stand-in for a Glide internal (not the alert dialog): the byte-array pool that MultiModeDelegate borrows buffers from. */
public class MaxInterstitialLoader {
    public Object acquire(Class arrayClass, int size) {
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public void release(Object array) {
    }
}
