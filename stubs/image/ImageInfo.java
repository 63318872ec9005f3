// Stand-in for the NewPipe-style extractor (not served by Maven Central): an image URL
// with its height, width and resolution level (-1 for an unknown size).
package image;

public final class ImageInfo {

    public final String url;
    public final int height;
    public final int width;
    public final int level;

    public ImageInfo(String url, int height, int width, int level) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.level = level;
    }
}
