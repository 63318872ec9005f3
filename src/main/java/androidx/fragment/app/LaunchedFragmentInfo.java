package androidx.fragment.app;

/**
 * FragmentManager's record of the fragment that launched a permission request; the manager's
 * own record, its queue and its fragment lookup are package-private, and no public API gives them.
 */
public final class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    LaunchedFragmentInfo(String who, int requestCode) {
        this.mWho = who;
        this.mRequestCode = requestCode;
    }

    /** Takes the oldest launch record off the manager's queue, null when none is left. */
    public static LaunchedFragmentInfo pollFirst(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        return info == null ? null : new LaunchedFragmentInfo(info.mWho, info.mRequestCode);
    }

    public static Fragment findByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }
}
