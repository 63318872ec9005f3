package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base above AppCompatActivity. The back callbacks that WallpaperActivity
 * registers route a back press to handleBackPress, which closes the screen unless a subclass
 * handles it.
 */
public abstract class ViewController extends AppCompatActivity {

    public void handleBackPress() {
        finish();
    }
}
