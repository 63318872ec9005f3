package com.tornerix.android.tv.bean;

/** A video site of a config, kept by its key, with the user's search and change switches. */
public class Site {

    public String key;
    public String name;
    public boolean searchable;
    public boolean changeable;
}
