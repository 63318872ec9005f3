/*
 * Static helper that returns the drawable a CompoundButton uses as its button.
 */
package ui.motion;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class CompoundButtonUtils {
   public static Drawable getButtonDrawable(CompoundButton button) {
      return button.getButtonDrawable();
   }
}
