package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

import app.dispatch2.FlingScheduler;

/** The video screen. */
public class VideoActivity extends Activity {
    // issue 14: the request code and the site view model that ActionRunnable kind 10 loads through
    public static final int REQUEST_CODE = 1000;
    public final FlingScheduler viewModel = new FlingScheduler();
}
