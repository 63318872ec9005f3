package app.web;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class DesugaredInputStream extends InputStream implements InputStreamRetargetInterface
{
  @Override
  public final long transferTo(OutputStream out) throws IOException
  {
    // Declared final so every subclass shares the DesugarInputStream copy loop.
    return DesugarInputStream.transferTo(this, out);
  }
}
