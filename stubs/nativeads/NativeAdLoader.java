package nativeads;

/** Stand-in for a Glide internal (not the app's adloaders.NativeAdLoader): the loader target that MultiModeDelegate builds in modes 11 and 14. */
public class NativeAdLoader {
    public NativeAdLoader(Object owner) {
    }

    public NativeAdLoader(Object owner, int mode) {
    }
}
