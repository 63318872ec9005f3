package com.tornerix.android.tv.ui.fragment;

import androidx.fragment.app.Fragment;

/** The detail page of a video; its notice is shown once the page is up (TaskRunner kind 24). */
public class DetailFragment extends Fragment {
    public String notice;

    public String getNotice() {
        return notice;
    }
}
