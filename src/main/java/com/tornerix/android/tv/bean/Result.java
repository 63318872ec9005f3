package com.tornerix.android.tv.bean;

/** A source's answer for a play request: the URL and how it was parsed. */
public class Result {

    public final Url url = new Url();
    public int parse;

    public Url getUrl() {
        return url;
    }

    public void setParse(int parse) {
        this.parse = parse;
    }
}
