package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for a Glide internal: the asset path fetcher that MultiModeDelegate.createAssetFetcher builds. */
public class AssetFetcher {
    public AssetFetcher(AssetManager assetManager, String path, int kind) {
    }
}
