package layout;

/** The display that the comments are laid out on. */
public class DanmakuDisplay {
    public final int width;
    public final int height;
    public final Spacing spacing;

    public DanmakuDisplay(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.spacing = new Spacing(margin);
    }

    /** The top edge that comments start at. */
    public float getTop() {
        return 0;
    }

    /** The display's spacing. */
    public static class Spacing {
        /** The margin between two lines. */
        public final int margin;

        public Spacing(int margin) {
            this.margin = margin;
        }
    }
}
