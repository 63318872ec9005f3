package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base above AppCompatActivity. The back callbacks that WallpaperActivity
 * registers route a back press to OoOo0oOoO0Oo0Oo0, which closes the screen unless a subclass
 * handles it.
 */
public abstract class ViewController extends AppCompatActivity {

    public void OoOo0oOoO0Oo0Oo0() {
        finish();
    }
}
