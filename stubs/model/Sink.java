package model;

/** Stand-in for a Glide internal: the uri and asset fetcher factory that MultiModeDelegate implements. */
public interface Sink {
    com.bumptech.glide.load.data.UriFetcher openUriFetcher(android.net.Uri uri);

    com.bumptech.glide.load.data.AssetFetcher createAssetFetcher(android.content.res.AssetManager assetManager, String path);
}
