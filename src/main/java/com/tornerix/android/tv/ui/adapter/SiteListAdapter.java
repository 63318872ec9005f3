/*
 * Fills the shared item list from a config JSON's "sites" array and lets the user pick the home
 * site. text reads the saved "home" setting on every bind, and onClick writes it and redraws, so
 * the check mark follows the pick.
 */
package com.tornerix.android.tv.ui.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.bean.Site;

import prefs.Prefs;

/** The sites of the vod config; a click makes one the home site, a changeable list marks it as such. */
public final class SiteListAdapter extends TextAdapter {
    public boolean searchable;
    public boolean changeable;
    public Runnable onPicked;

    public void load(String json) {
        items.clear();
        // A null or empty string leaves the list empty, since it was cleared first.
        if (json == null || json.isEmpty()) return;
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        if (!object.has("sites")) return;
        for (JsonElement element : object.getAsJsonArray("sites")) {
            JsonObject item = element.getAsJsonObject();
            Site site = new Site();
            site.key = item.get("key").getAsString();
            site.name = item.has("name") ? item.get("name").getAsString() : site.key;
            // A flag holds only when the adapter's own flag is on and the entry either lacks it or
            // gives a nonzero int: an entry with "searchable":0 gives false, and a missing one
            // gives true.
            site.searchable = searchable && (!item.has("searchable") || item.get("searchable").getAsInt() != 0);
            site.changeable = changeable && (!item.has("changeable") || item.get("changeable").getAsInt() != 0);
            items.add(site);
        }
    }

    @Override
    public String text(Object item) {
        Site site = (Site) item;
        return (site.key.equals(Prefs.getString("home", "")) ? "✓ " : "") + site.name;
    }

    @Override
    public void onClick(Object item) {
        Site site = (Site) item;
        if (!changeable || !site.changeable) return;
        Prefs.put(site.key, "home");
        notifyDataSetChanged();
        if (onPicked != null) onPicked.run();
    }
}
