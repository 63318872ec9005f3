/*
 * Joins the given strings with no separator; null parts become "null".
 */
package strings;

/** A string concatenation. */
public final class StringConcat {

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
