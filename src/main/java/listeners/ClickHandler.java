package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.VodBinding;

/** Click callbacks by kind; 8 opens the info dialog's URL (the VodBinding's year) in a viewer. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        VodBinding binding = (VodBinding) target;
        ((Activity) binding.image).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) binding.year)));
    }
}
