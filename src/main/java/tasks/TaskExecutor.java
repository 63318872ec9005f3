package tasks;

import java.util.concurrent.ExecutorService;

/**
 * Adds no members beyond ExecutorService and serves only as a named type.
 */
public interface TaskExecutor extends ExecutorService {
}
