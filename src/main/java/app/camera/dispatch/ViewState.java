package app.camera.dispatch;

import android.os.Handler;

import app.input.InputQueue;
import app.routing.EventRouter;
import app.scheduling.FlingScheduler;

public final class ViewState {
    public static final int INITIAL_STATE = 0;
    public ViewController provider;
    public BehaviorCallback callback;
    public GestureTracker gestureDetector;
    public InputQueue touchHandler;
    public FlingScheduler controller;
    public Handler handler;
    public EventRouter tracker;
    public StateScheduler scheduler;
    public boolean running;
    public Handler mainHandler;
    public boolean attached;
    public TaggedHolder hierarchyListener;
}
