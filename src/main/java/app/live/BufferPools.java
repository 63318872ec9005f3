package app.live;

import OoO0oO0Oo0o0O0O0.CastTag;

public abstract class BufferPools {
    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final CastTag pool = new CastTag(16, (byte) 0);
}
