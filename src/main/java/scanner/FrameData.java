package scanner;

/** A camera frame: its image, image format and rotation in degrees. */
public final class FrameData {
    public final FrameImage image;
    public final int format;
    public final int rotation;

    public FrameData(FrameImage image, int format, int rotation) {
        this.image = image;
        this.format = format;
        this.rotation = rotation;
    }
}
