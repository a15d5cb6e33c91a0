package model;

/** Stand-in for a Glide internal: the model loader that MultiModeDelegate.createFetcher returns. */
public interface ModelLoader {
}
