package queue;

/** A named piece of work for a dispatcher. */
public final class Job implements Runnable {
    public final String name;
    public final Runnable work;

    public Job(String name, Runnable work) {
        this.name = name;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
