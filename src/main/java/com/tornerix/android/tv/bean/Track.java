package com.tornerix.android.tv.bean;

/** A player track (audio, video or text) that a row selects, kept for the played item's key. */
public class Track {

    public int type;
    public String name;
    public String key;
    public boolean selected;
    public boolean adaptive;

    public Track(int type, String name, boolean adaptive) {
        this.type = type;
        this.name = name;
        this.adaptive = adaptive;
    }

    public Track toggle() {
        selected = !selected;
        return this;
    }

    public Track key(String key) {
        this.key = key;
        return this;
    }

    /** A copy of the track as it stands, for the item to keep. */
    public Track save() {
        Track saved = new Track(type, name, adaptive);
        saved.key = key;
        saved.selected = selected;
        return saved;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public boolean isSelected() {
        return selected;
    }
}
