package api;

import com.tornerix.android.tv.bean.Config;

/** Loads a live config: the same read as a vod config, for the live type. */
public final class SiteLoader extends ConfigLoader {

    public SiteLoader(Config config) {
        super(config);
    }
}
