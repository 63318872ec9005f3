package app.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ServletInputStream extends InputStream
{
  @Override
  public final long transferTo(OutputStream out) throws IOException
  {
    // Declared final so every subclass shares InputStream's copy loop.
    return super.transferTo(out);
  }
}
