package com.tornerix.android.tv.bean;

/** A source's answer for a play request (the URL and how it was parsed), or a load's error. */
public class Result {

    public final Url url = new Url();
    public int parse;

    public Url getUrl() {
        return url;
    }

    public void setParse(int parse) {
        this.parse = parse;
    }

    // The error and empty results of a site load
    public String msg;

    public static Result error(String msg) {
        Result result = new Result();
        result.msg = msg;
        return result;
    }

    public static Result empty() {
        return new Result();
    }
}
