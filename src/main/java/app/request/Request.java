package app.request;

/**
 * The request that ResultCallback reports on.
 */
public interface Request {
}
