package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/** One play source of a video with its episodes. */
public class Flag {

    public final List<Episode> episodes = new ArrayList<>();

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
