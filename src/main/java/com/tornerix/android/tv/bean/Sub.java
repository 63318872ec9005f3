/*
 * Wraps a subtitle path or URL in a Sub through the from factory.
 */
package com.tornerix.android.tv.bean;

/** An external subtitle file. */
public class Sub {

    public String url;

    public static Sub from(String path) {
        Sub sub = new Sub();
        sub.url = path;
        return sub;
    }
}
