package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for a Glide internal: the asset path fetcher that MultiModeDelegate.createAssetFetcher builds. */
public class k_2 {
    public k_2(AssetManager assetManager, String path, int kind) {
    }
}
