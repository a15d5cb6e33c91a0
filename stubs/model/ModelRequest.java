package model;

/** Stand-in for a Glide internal: the multi-model factory handed to MultiModeDelegate.createFetcher. */
public class ModelRequest {
}
