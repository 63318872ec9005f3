/*
 * Shares a one-element int array as a static constant; its contents stay writable by any user.
 */
package app.core;

public abstract class ThemeAttrs {
    public static final int[] attrs = new int[]{2130969519};
}
