package app.web;

import java.io.OutputStream;

/**
 * Servlet output stream: the body that Response2.getTaskRunner() hands out.
 */
public abstract class TaskRunner extends OutputStream {
}
