package app.model;

/**
 * One saved picture in a grid: the file system path it is shown from.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        // The path is stored as given, without any check.
        this.path = path;
    }
}
