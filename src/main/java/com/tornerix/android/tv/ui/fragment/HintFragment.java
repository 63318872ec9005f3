/*
 * Holds a list of hints and a TextView to show them, with a TaskRunner as the rotation step.
 * Resuming runs the step once, and pausing removes its pending posts from App's queue, so hints
 * only change while the page is visible.
 */
package com.tornerix.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornerix.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskRunner;

/** Shows one of its hints at random, changing every 10 s while shown (TaskRunner kind 26). */
public class HintFragment extends Fragment {

    public static final class Binding {
        public final TextView hint;

        Binding(TextView hint) {
            this.hint = hint;
        }
    }

    public final List<String> hints = new ArrayList<>();
    /**
     * Built once per fragment, so removeCallbacks in onPause gets the same object that was posted.
     */
    public final Runnable rotateHint = new TaskRunner(26, this);
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(new TextView(inflater.getContext()));
        return binding.hint;
    }

    @Override
    public void onResume() {
        super.onResume();
        rotateHint.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        App.removeCallbacks(rotateHint);
    }
}
