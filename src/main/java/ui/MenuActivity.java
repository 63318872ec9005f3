package ui;

import androidx.appcompat.app.AppCompatActivity;

/** A screen with an options menu that TaskRunner kind 12 rebuilds. */
public class MenuActivity extends AppCompatActivity {
}
