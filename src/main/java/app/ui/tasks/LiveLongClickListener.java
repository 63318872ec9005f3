/*
 * Handles a long press on the live screen by running one of three actions chosen by the
 * constructor's type: show info, share the current stream, or toggle the playback speed. The
 * action reads and updates the player and binding state held by the activity.
 */
package app.ui.tasks;

import app.player.PlayerManager;
import app.ui.binding.ItemBinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerix.android.tv.ui.activity.LiveActivity;

public final class LiveLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final LiveActivity activity;

    public LiveLongClickListener(LiveActivity liveActivity, int type) {
        this.type = type;
        this.activity = liveActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        LiveActivity liveActivity = activity;
        switch (type) {
            case 0:
                liveActivity.showInfo();
                return true;

            case 1:
                // Returning false leaves the long press unconsumed when no stream URL is set, so
                // nothing is shared and shared stays unchanged.
                if (TextUtils.isEmpty(liveActivity.player.url)) {
                    return false;
                }

                liveActivity.player.share(
                        liveActivity,
                        liveActivity.binding.control.title.getText()
                );

                liveActivity.shared = true;
                return true;

            // Every type other than 0 and 1 comes here, so the speed toggle is the fallback
            // action.
            default:
                ItemBinding itemBinding = (ItemBinding) liveActivity.binding.control.action;

                TextView textView = itemBinding.speed;

                PlayerManager player = liveActivity.player;

                // An exact float comparison is used, so a speed of 1.0 becomes the value of
                // PlayerSettings.playSpeed(), and any other value goes back to 1.0.
                float speedValue = player.getSpeed();

                // 在 x1.0 与设定的速度之间切换
                if (speedValue == 1.0F) {
                    speedValue = com.bumptech.glide.PlayerSettings.playSpeed();
                } else {
                    speedValue = 1.0f;
                }

                // 设置参数
                textView.setText(player.setSpeed(speedValue));

                // The activity is notified only after the label shows the string that setSpeed
                // returns.
                liveActivity.onSpeedChanged();
                return true;
        }
    }
}
