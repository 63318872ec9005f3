/*
 * Inflates fragment_setting and looks up each setting entry by id in the constructor, so every
 * field is set once the binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tw.R;

/** Binding of layout fragment_setting: one entry per SettingClickListener index, in index order. */
public final class FragmentSettingBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout entries;
    public final TextView vod;
    public final TextView live;
    public final TextView wall;
    public final TextView doh;
    public final TextView proxy;
    public final TextView wallpaper;
    /** The version label: entry 4 shows a notice in it, TaskRunner kind 25 puts the ABI back. */
    public final TextView abi;
    public final TextView noticeText;
    public final TextView statusText;

    public FragmentSettingBinding(ScrollView root) {
        this.root = root;
        entries = root.findViewById(R.id.entries);
        vod = root.findViewById(R.id.vod);
        live = root.findViewById(R.id.live);
        wall = root.findViewById(R.id.wall);
        doh = root.findViewById(R.id.doh);
        proxy = root.findViewById(R.id.proxy);
        wallpaper = root.findViewById(R.id.wallpaper);
        abi = root.findViewById(R.id.abi);
        // noticeText is the same TextView as abi, not a second view, so text set through either
        // name replaces the other's.
        noticeText = abi;
        // A layout without one of these ids leaves that field null, as with every lookup here.
        statusText = root.findViewById(R.id.status);
    }

    /**
     * The parent supplies layout params for the root, but attachToRoot is false, so the caller
     * adds the view itself. The root must be a ScrollView, or the cast throws.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentSettingBinding((ScrollView) inflater.inflate(R.layout.fragment_setting, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
