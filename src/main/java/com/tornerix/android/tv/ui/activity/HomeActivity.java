package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationBarView;
import com.tornerix.android.tv.App;
import com.tornerix.android.tw.R;

import app.home.SplashScreenHandler;
import app.tasks.TaskRunner;
import app.ui.binding.ActivityHomeBinding;
import app.ui.tasks.SwitchRunnable;
import app.wallpaper.ui.WallpaperActivity;
import prefs.Prefs;

public class HomeActivity extends WallpaperActivity implements NavigationBarView.OnItemSelectedListener {

    public ActivityHomeBinding binding;
    public PageSwitcher pageSwitcher;
    /** Set by the first back press; the next one closes the app. */
    public boolean exitPending;
    public int orientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new SplashScreenHandler(this).applySplashTheme();
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewBinding createBinding() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        pageSwitcher = new PageSwitcher(getSupportFragmentManager(), R.id.container);
        binding.navigation.setOnItemSelectedListener(this);
        // After a recreate the manager brings back the page shown, as the navigation keeps its item.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);
        if (page != null) pageSwitcher.current = Integer.parseInt(page.getTag().substring(5));
        else pageSwitcher.show(0);
        if (Prefs.getBoolean("boot_live", false)) App.post(new SwitchRunnable(4, null));
    }

    /** Shows page n: 0 vod, 1 setting, the others the pages that the settings open. */
    public void navigate(int page) {
        pageSwitcher.show(page);
    }

    /** vod and setting switch the page; live opens LiveActivity and keeps the current item. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (binding.navigation.getSelectedItemId() == item.getItemId()) return false;
        if (item.getItemId() == R.id.vod) {
            pageSwitcher.show(0);
            return true;
        }
        if (item.getItemId() == R.id.setting) {
            pageSwitcher.show(1);
            return true;
        }
        if (item.getItemId() == R.id.live) LiveActivity.start(this);
        return false;
    }

    @Override
    public void handleBackPress() {
        if (exitPending) {
            finish();
            return;
        }
        exitPending = true;
        Toast.makeText(this, R.string.exit_hint, Toast.LENGTH_SHORT).show();
        // A second press within 2 s closes the app; later ones ask again.
        App.post(new TaskRunner(29, this), 2000);
    }
}
