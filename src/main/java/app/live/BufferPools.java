/*
 * Exposes one shared static ObjectHolder, built with 16 and a zero byte.
 */
package app.live;

import shared.ObjectHolder;

public abstract class BufferPools {
    public static final ObjectHolder pool = new ObjectHolder(16, (byte) 0);
}
