package app.filter;

/** Stand-in for a library internal: the holder of the thread-local flag that ActionRunnable kind 12 sets. */
public class BitmapFilters {
    public Object holder;
}
