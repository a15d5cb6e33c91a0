package com.bumptech.glide.load.data;

/** Stand-in for a Glide internal: the local uri fetcher that MultiModeDelegate.openUriFetcher returns. */
public class UriFetcher {
}
