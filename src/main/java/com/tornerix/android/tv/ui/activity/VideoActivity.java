package com.tornerix.android.tv.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The video player screen; fullscreen while the player fills it. */
public class VideoActivity extends AppCompatActivity {
    public boolean fullscreen;
}
