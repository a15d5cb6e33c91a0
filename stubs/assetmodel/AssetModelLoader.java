package assetmodel;

import model.ModelLoader;
import nativeads.NativeAdLoader;

/** Stand-in for a Glide internal: the default model loader that MultiModeDelegate.createFetcher builds. */
public class AssetModelLoader implements ModelLoader {
    public AssetModelLoader(NativeAdLoader loader) {
    }
}
