package com.tornerix.android.tv.bean;

/** How a site's grid cards look: rect or oval, and their width to height ratio. */
public class Style {

    public String type = "rect";
    public float ratio;

    public boolean isOval() {
        return "oval".equals(type);
    }

    /** A card wider than it is tall. */
    public boolean isLand() {
        return getRatio() > 1.0f;
    }

    public float getRatio() {
        return ratio > 0 ? ratio : 0.75f;
    }
}
