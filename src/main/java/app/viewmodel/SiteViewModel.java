package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.error.TaskException;

/** The site view model: runs one load at a time and posts its Result. */
public class SiteViewModel extends ViewModel {
    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public Future future;
    public boolean debugEnabled;

    /** Runs the task through ActionRunnable kind 0 off the main thread, cancelling the one before. */
    public void execute(Callable<Result> task) {
        App.execute(new ActionRunnable(this, task, result, 0));
    }

    /** Loads the site's content for the key (quick for the video screen's search). */
    public void load(Site site, String key, boolean quick) {
        execute(() -> searchContent(site, key, quick));
    }

    /** No site content loader (spider) is in the app, so a load fails with a message. */
    protected Result searchContent(Site site, String key, boolean quick) throws Exception {
        throw new TaskException(site.name + ": no loader for " + key);
    }
}
