package layout;

/** The display that the comments are laid out on. */
public class DanmakuDisplay {
    public final int width;
    /** The height. */
    public final int threshold;
    public final Owner owner;

    public DanmakuDisplay(int width, int threshold, int margin) {
        this.width = width;
        this.threshold = threshold;
        this.owner = new Owner(margin);
    }

    /** The top margin: comments start at the top edge. */
    public float getType() {
        return 0;
    }

    /** The display's spacing. */
    public static class Owner {
        /** The margin between two lines. */
        public final int offset;

        public Owner(int offset) {
            this.offset = offset;
        }
    }
}
