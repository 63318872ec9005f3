package com.tornerix.android.tv.bean;

/** A live TV source, kept by its name; boot marks the one that opens at start. */
public class Live {

    public String name;
    public String url;
    public boolean boot;
}
