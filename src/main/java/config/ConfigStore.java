package config;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.db.AppDatabase;

import prefs.Prefs;

/** The current config of one type (0 vod, 1 live, 2 wall): its url is kept in the settings. */
public final class ConfigStore {

    public static final ConfigStore INSTANCE = new ConfigStore(0);

    /** Loads the wall config (type 2). */
    public static final com.bumptech.glide.manager.DanmakuRetainer loader = new com.bumptech.glide.manager.DanmakuRetainer(0) {
        // The wall loader shares the class with the danmaku retainers but lays no comment out.
        @Override
        public boolean isOutVerticalEdge(model.DanmakuItem item, layout.DanmakuDisplay disp, float top, model.DanmakuItem first) {
            return false;
        }
    };

    public final int type;

    public ConfigStore(int type) {
        this.type = type;
    }

    public static ConfigStore of(int type) {
        return new ConfigStore(type);
    }

    /** The saved config of the current url, or an empty one of this type. */
    public Config getConfig() {
        String url = Prefs.getString("config_" + type, "");
        Config config = url.isEmpty() ? null : AppDatabase.get().getConfigDao().findConfig(url, type);
        if (config == null) {
            config = new Config();
            config.url = url;
            config.type = type;
        }
        return config;
    }

    /** Makes the config of this url the current one and saves it. */
    public Config setUrl(String url) {
        Prefs.put(url, "config_" + type);
        Config config = getConfig();
        config.url = url;
        return config.save();
    }
}
