package model;

/** Stand-in for a Glide internal: the model loader factory that MultiModeDelegate implements. */
public interface FilterFactory {
    ModelLoader createFetcher(ModelRequest modelRequest);
}
