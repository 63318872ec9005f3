/*
 * Exposes the coroutine Job held by the implementing object.
 */
package app.continuation;

import kotlinx.coroutines.Job;

public interface JobHolder {
    Job getJob();
}
