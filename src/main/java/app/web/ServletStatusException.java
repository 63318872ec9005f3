package app.web;

/**
 * Internal exception, leading to explicit error status.
 *
 * 
 */
public class ServletStatusException extends ServletException
{
  /** Return code override. */
  public int code;
  /** Indicate content of earlier exception. */
  public final boolean committed;


  /**
   * Create a simple status exception marked as committed.
   *
   * @param detail The exception message.
   */
  public ServletStatusException(String detail)
  {
    super(detail);
    // This constructor sets committed to true and leaves code at its default of 0.
    committed = true;
  }


  /**
   * Create a simple status exception; the return code is set to -1.
   *
   * @param detail The exception message.
   * @param status Not used.
   */
  public ServletStatusException(String detail, int status)
  {
    super(detail);
    // status is ignored, so this constructor always sets code to -1.
    code = -1;
    committed = false;
  }


}
