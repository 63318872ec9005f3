package app.speed;

import app.ui.binding.ControlPanelBinding;

/** The play-speed dialog: its slider, the screen whose control panel shows the speed, and the speed it opened with. */
public final class PlaySpeedHolder {
    public final Object sliderBinding;
    public final Screen screen;
    public final float speed;

    public PlaySpeedHolder(Object sliderBinding, Screen screen, float speed) {
        this.sliderBinding = sliderBinding;
        this.screen = screen;
        this.speed = speed;
    }

    /** The screen's binding as the dialog uses it: its control panel ({@code content}). */
    public static final class Screen {
        public final ControlPanelBinding content;

        public Screen(ControlPanelBinding content) {
            this.content = content;
        }
    }
}
