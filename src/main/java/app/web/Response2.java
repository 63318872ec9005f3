package app.web;

/**
 * Servlet response.
 *
 */
public interface Response2
{
  boolean isCommitted();


  void setStatus(int code);


  void setDetail(String detail);
  TaskRunner getTaskRunner();

}
