/*
 * Response contract: commit check, status code, detail text and the body output stream.
 */
package app.web;

/**
 * Servlet response.
 *
 */
public interface ServletResponse
{
  boolean isCommitted();


  void setStatus(int code);


  void setDetail(String detail);
  ServletOutputStream getOutputStream();

}
