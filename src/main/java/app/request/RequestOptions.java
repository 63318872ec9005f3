package app.request;

/** The options a download is requested with, kept with its task. */
public class RequestOptions {
}
