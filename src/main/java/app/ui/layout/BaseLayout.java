package app.ui.layout;

import app.view.ViewBehavior;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayout extends ConstraintLayout implements ViewBehavior {

    protected BaseLayout() {
        super(null, null);
    }

}
