package com.jeffmony.m3u8library;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

/** Stand-in for the m3u8 library's processing manager (not served): it keeps the listener that a transform reports to. */
public final class VideoProcessManager {

    public static IVideoTransformListener listener;

    /** Hands the transform listener to the manager. */
    public static void setListener(IVideoTransformListener transformListener) {
        listener = transformListener;
    }
}
