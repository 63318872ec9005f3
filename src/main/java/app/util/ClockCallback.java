package app.util;

/** Told at each tick of the clock. */
public interface ClockCallback {

    void onTick();
}
