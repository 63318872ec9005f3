package com.tornerix.android.tv.bean;

/** What a site load posts: an error message, or nothing. */
public class Result {
    // issue 14: error and empty results of a load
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
