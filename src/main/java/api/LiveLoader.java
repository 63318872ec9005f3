package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.Arrays;

/** Loads a live config: the same read as a vod config, for the live type. */
public final class LiveLoader extends ConfigLoader {

    public LiveLoader(Config config) {
        super(config);
    }

    /** Inserts or updates, by name, the config's lives (name, url, boot). */
    @Override
    protected void store() {
        JsonObject object = JsonParser.parseString(config.json).getAsJsonObject();
        if (object.has("lives")) AppDatabase.get().getLiveDao().upsertAll(Arrays.asList(new Gson().fromJson(object.get("lives"), Live[].class)));
    }
}
