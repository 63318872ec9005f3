/*
 * Groups a task holder, an index and a range object in final fields that are set once, with no
 * behavior of their own.
 */
package app.download;

import app.ui.binding.TaskHolder;

/** One downloaded range of a task. */
public final class RangeTask {

    public final TaskHolder holder;
    public final int index;
    public final Object range;

    public RangeTask(TaskHolder holder, int index, Object range) {
        this.holder = holder;
        this.index = index;
        this.range = range;
    }
}
