/*
 * Turns the lives array of a config JSON into group names and marks the saved live_group with a
 * check. A click saves a new group only when editable, then redraws the rows and runs onPicked.
 */
package com.tornerix.android.tv.ui.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import prefs.Prefs;

/** The groups of the live config; an editable list lets a click pick the group to start with. */
public final class PickerAdapter extends TextAdapter {
    public boolean editable;
    public Runnable onPicked;

    public void load(String json) {
        items.clear();
        // Null or empty JSON, or an object without lives, leaves items empty after the clear.
        if (json == null || json.isEmpty()) return;
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        if (!object.has("lives")) return;
        for (JsonElement element : object.getAsJsonArray("lives")) items.add(element.getAsJsonObject().get("name").getAsString());
    }

    @Override
    public String text(Object item) {
        // With live_group saved as "News", the row for News reads "✓ News" and every other row
        // shows its plain name.
        return (item.equals(Prefs.getString("live_group", "")) ? "✓ " : "") + item;
    }

    @Override
    public void onClick(Object item) {
        if (!editable) return;
        Prefs.put(item, "live_group");
        notifyDataSetChanged();
        if (onPicked != null) onPicked.run();
    }
}
