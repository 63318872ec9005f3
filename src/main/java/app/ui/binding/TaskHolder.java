package app.ui.binding;

/** Holds a job's parts: a holder (a list's BindingHolder), and for a download its ranges' done map and task. */
public final class TaskHolder {

    public Object holder;
    public Object completeMap;
    public Object task;
}
