package com.jeffmony.m3u8library.listener;

/** Stand-in for the m3u8 library's transform listener (not served). */
public interface IVideoTransformListener {

    void onTransformProgress(float progress);

    void onTransformFinished();

    void onTransformFailed(Exception e);
}
