package app.web;

/**
 * Servlet context marker.
 *
 */
public interface ServletContext
{
  // No methods.


}
