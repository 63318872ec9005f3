package worker;

/** A piece of work that TaskRunner kind 7 runs off the main thread. */
public final class BackgroundJob {
    public final Runnable work;
    public boolean done;

    public BackgroundJob(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
        done = true;
    }
}
