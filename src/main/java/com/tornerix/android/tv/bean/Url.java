package com.tornerix.android.tv.bean;

/** A result's play URL. */
public class Url {

    public String value;

    public String getValue() {
        return value;
    }
}
