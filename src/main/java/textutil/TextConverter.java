package textutil;

/** Text clean-ups by kind: 1 drops the blank lines and spaces around the text. */
public final class TextConverter {
    public static String convert(int kind, String text) {
        return kind == 1 ? text.trim() : text;
    }
}
