package app.action;

/** A job to run. */
public interface Action {

    void run();
}
