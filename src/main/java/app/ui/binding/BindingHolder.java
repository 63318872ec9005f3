package app.ui.binding;

/** Holds the parts of a running job: for the clock its Date, ClockCallback, TextViews and format; for a list its view. */
public final class BindingHolder {

    public Object main;
    public Object listener;
    public Object views;
    public Object format;
}
