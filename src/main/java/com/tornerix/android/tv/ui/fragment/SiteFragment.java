package com.tornerix.android.tv.ui.fragment;

import androidx.fragment.app.Fragment;

import app.viewmodel.SiteViewModel;

/** A site's page. */
public class SiteFragment extends Fragment {
    // The site view model that ActionRunnable kind 9 loads through
    public final SiteViewModel viewModel = new SiteViewModel();
}
