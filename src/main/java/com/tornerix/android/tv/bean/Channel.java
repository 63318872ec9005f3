package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/** A live channel: its URLs, the one that plays now, and how its play URL was parsed. */
public class Channel {

    public final List<String> urls = new ArrayList<>();
    public int index;
    public int parse;

    public String getCurrent() {
        return urls.get(index);
    }

    public void setParse(int parse) {
        this.parse = parse;
    }
}
