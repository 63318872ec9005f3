package com.tornerix.quickjs.crawler;

import java.io.Closeable;
import java.io.IOException;

/** A script source of this app: the script context it runs in, closed on release. */
public class Spider {
    public Closeable context;

    public Spider(Closeable context) {
        this.context = context;
    }

    public static void release(Spider spider) {
        if (spider.context == null) return;
        try {
            spider.context.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        spider.context = null;
    }
}
