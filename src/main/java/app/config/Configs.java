package app.config;

/** The configs that the screens share. */
public final class Configs {

    public static final LiveConfig live = new LiveConfig();
    public static final SourceConfig source = new SourceConfig();
}
