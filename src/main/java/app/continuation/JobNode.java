package app.continuation;

/**
 * Base of BaseJobNode. kotlinx.coroutines.JobNode cannot be extended from Java: its void
 * invoke(Throwable) clashes with the Function1 it implements.
 */
public abstract class JobNode {
}
