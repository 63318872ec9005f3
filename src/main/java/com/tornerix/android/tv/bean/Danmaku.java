package com.tornerix.android.tv.bean;

/** A comment (danmaku) file to show over the video; one of a list is selected. */
public class Danmaku {

    public String url;
    public boolean selected;

    public static Danmaku from(String path) {
        Danmaku danmaku = new Danmaku();
        danmaku.url = path;
        danmaku.selected = true;
        return danmaku;
    }

    public boolean isSelected() {
        return selected;
    }
}
