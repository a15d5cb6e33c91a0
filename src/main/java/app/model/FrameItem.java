package app.model;

/**
 * One entry of the editor's frame lists: a strip thumbnail (resourceId) with the asset folder it
 * opens, or one asset (name) inside that folder.
 */
public final class FrameItem {
    public final String name;
    /**
     * An Integer, so it can be null for asset entries.
     */
    public final Integer resourceId;
    public final String folder;

    public FrameItem(int resourceId, String folder) {
        this.name = null;
        this.resourceId = resourceId;
        this.folder = folder;
    }

    public FrameItem(String name, String folder) {
        this.name = name;
        this.resourceId = null;
        this.folder = folder;
    }

    /**
     * The asset path, e.g. "frames1/frame_a.png".
     */
    public final String getAssetPath() {
        // Meant for asset entries; on a thumbnail entry name is null and the path ends in "/null".
        return this.folder + "/" + this.name;
    }
}
