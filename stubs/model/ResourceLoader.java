package model;

/** Stand-in for a Glide internal: the uri loader that MultiModeDelegate mode 13 builds. */
public class ResourceLoader implements ModelLoader {
    public ResourceLoader(Sink factory) {
    }
}
