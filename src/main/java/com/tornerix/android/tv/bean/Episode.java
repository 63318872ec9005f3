package com.tornerix.android.tv.bean;

/** One episode of a flag: its name and play URL. */
public class Episode {

    public String name;
    public String url;

    public static Episode create(String name, String url) {
        Episode episode = new Episode();
        episode.name = name;
        episode.url = url;
        return episode;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
