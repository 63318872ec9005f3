package app.continuation;

import app.job.Job;

/**
 * Exposes a Job; no null rule is placed on the result.
 */
public interface JobHolder {
    Job getJob();
}
