/*
 * Contract for objects set up by init, serving request/response pairs, and destroyed.
 */
package app.web;

/**
 * Servlet interface.
 *
 */
public interface Servlet
{
  void destroy();


  void init(ServletConfig config);


  void service(ServletRequest request, ServletResponse response)
      throws ServletException;


}
