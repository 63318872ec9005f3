/*
 * Each time the Timer fires, posts a SwitchRunnable built from 1 and this task through App.post;
 * run itself does no view work.
 */
package app.live;

import com.tornerix.android.tv.App;

import app.ui.binding.BindingHolder;
import app.ui.tasks.SwitchRunnable;

import java.util.TimerTask;

public final class SpeedRefreshTask extends TimerTask {
    public final BindingHolder host;

    public SpeedRefreshTask(BindingHolder host) {
        this.host = host;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        App.post(new SwitchRunnable(1, this));
    }
}
