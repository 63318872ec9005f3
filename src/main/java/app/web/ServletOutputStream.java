package app.web;

import java.io.OutputStream;

/**
 * Servlet output stream: the body that ServletResponse.getOutputStream() hands out.
 */
public abstract class ServletOutputStream extends OutputStream {
}
