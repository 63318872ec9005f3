/*
 * Abstract ConstraintLayout that also implements ViewBehavior and is always built without XML
 * attributes.
 */
package app.ui.layout;

import android.content.Context;

import app.view.ViewBehavior;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayout extends ConstraintLayout implements ViewBehavior {

    protected BaseLayout(Context context) {
        super(context, null);
    }

}
