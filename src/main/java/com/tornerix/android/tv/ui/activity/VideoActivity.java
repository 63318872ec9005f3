package com.tornerix.android.tv.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.viewmodel.SiteViewModel;

/** The video player screen; fullscreen while the player fills it. */
public class VideoActivity extends AppCompatActivity {
    public boolean fullscreen;

    // The request code and the site view model that ActionRunnable kind 10 loads through
    public static final int REQUEST_CODE = 1000;
    public final SiteViewModel viewModel = new SiteViewModel();
}
