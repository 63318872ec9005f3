package app.web;

import java.util.Enumeration;

/**
 * Servlet configuration.
 *
 */
public interface ServletConfig
{
  /**
   * Get the value of a named configuration parameter.
   *
   * @param key The parameter name.
   *
   * @return  The parameter value.
   */
  String getInitParameter(String key);


  /**
   * Get an enumeration of configuration bindings.
   *
   * @return An enumeration of String bindings.
   */
  Enumeration getInitParameterNames();


  /**
   * Get the servlet context.
   *
   * @return The servlet context.
   */
  ServletContext getServletContext();


  /**
   * Get the servlet name.
   *
   * @return The servlet name.
   */
  String getServletName();


}
