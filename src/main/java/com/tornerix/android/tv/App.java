/*
 * Application subclass that stores itself in the static instance during onCreate, so the static
 * helpers work only after that point. post and removeCallbacks go to a Handler on the main looper,
 * and execute hands work to a thread pool. onCreate also registers an ActivityTracker of kind 0
 * and binds CastService with auto-create.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ActivityTracker;
import app.upnp.CastService;
import app.upnp.UpnpManager;

public class App extends Application {

    public static App instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks are never queued
     * behind a fixed thread limit.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The activity in front, kept by ActivityTracker kind 0; null while none is.
     */
    public Activity currentActivity;

    public static App get() {
        return instance;
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker(0, this));
        bindService(new Intent(this, CastService.class), UpnpManager.callbacks, BIND_AUTO_CREATE);
    }
}
