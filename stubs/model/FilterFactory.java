package model;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Stand-in for a Glide internal: the model loader factory that MultiModeDelegate implements. */
public interface FilterFactory {
    ModelLoader createFetcher(MultiModelLoaderFactory multiFactory);
}
