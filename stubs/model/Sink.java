package model;

/** Stand-in for a Glide internal: the uri and asset fetcher factory that MultiModeDelegate implements. */
public interface Sink {
    com.bumptech.glide.load.data.e_2 openUriFetcher(android.net.Uri uri);

    com.bumptech.glide.load.data.k_2 createAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
