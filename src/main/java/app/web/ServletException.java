package app.web;

/**
 * Generic servlet failure.
 *
 */
public class ServletException extends Exception
{
  /** The generating exception, if available. */
  public Exception cause;


  /**
   * Create a nested exception.
   *
   * @param e The nested exception.
   */
  public ServletException(Exception e)
  {
    super(e);
    // Only this constructor sets cause. The String constructors leave it null, even when a
    // Throwable is passed.
    cause = e;
  }


  /**
   * Create an exception with associated message.
   *
   * @param detail The exception message.
   */
  public ServletException(String detail)
  {
    super(detail);
  }


  /**
   * Create a nested exception with additional message.
   *
   * @param detail The additional message.
   * @param e The nested exception.
   */
  public ServletException(String detail, Throwable e)
  {
    super(detail, e);
  }


}
