package tasks;

import java.util.ArrayList;
import java.util.List;

import queue.Job;

/** Runs the jobs handed to it in turn (ActionTask kind 0) and keeps the ones that ran. */
public final class Dispatcher {
    public final List<Job> finished = new ArrayList<>();

    public synchronized void dispatch(Job job) {
        job.run();
        finished.add(job);
    }
}
