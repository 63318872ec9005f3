package scanner;

/** The bytes of a camera frame and its size. */
public final class FrameImage {
    public final byte[] data;
    public final int width;
    public final int height;

    public FrameImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
