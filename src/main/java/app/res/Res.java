/*
 * Holds a static int array with one value, shared by every caller.
 */
package app.res;

public abstract class Res {
    public static final int[] ATTRS = {2130969873};
}
