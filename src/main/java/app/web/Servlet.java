package app.web;

/**
 * Servlet interface.
 *
 */
public interface Servlet
{
  void destroy();


  void init(ServletConfig config);


  /**
   * A ServletStatusException may be thrown to carry an explicit status.
   */
  void service(ResourceMarker request, Response2 response)
      throws ServletException;


}
