/*
 * Shows this app's download speed in a TextView from TrafficStats received bytes for its uid;
 * lastRxKb and lastTime carry state between calls, so the first call measures from zero.
 */
package app.live;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;

import com.tornerix.android.tv.App;

import java.text.DecimalFormat;

public abstract class TrafficSpeed {
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.0");
    public static long lastRxKb;
    public static long lastTime;
    public static final int uid;

    static {
        App app = App.instance;
        uid = app.getApplicationInfo().uid;
    }

    public static void updateSpeed(TextView textView) {
        int appUid = uid;
        // TrafficStats returns -1 when unsupported, and the method then leaves the view untouched.
        if (TrafficStats.getUidRxBytes(appUid) == -1) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        long currentTimeMillis = System.currentTimeMillis();
        long uidRxBytes = TrafficStats.getUidRxBytes(appUid) / 1024;
        // Scaling by 1000 before dividing by milliseconds gives whole KB per second: 512 KB over
        // 500 ms is 512000 / 500 = 1024 KB/s, shown as "1.0 MB/s".
        long scaledDeltaKb = (uidRxBytes - lastRxKb) * 1000;
        long elapsed = currentTimeMillis - lastTime;
        // Two calls in the same millisecond would otherwise divide by zero.
        if (elapsed < 1) {
            elapsed = 1;
        }
        long speedKb = scaledDeltaKb / elapsed;
        lastTime = currentTimeMillis;
        lastRxKb = uidRxBytes;
        StringBuilder sb = new StringBuilder();
        if (speedKb < 1000) {
            sb.append(speedKb);
            sb.append(" KB/s");
        } else {
            sb.append(decimalFormat.format(((float) speedKb) / 1024.0f));
            sb.append(" MB/s");
        }
        textView.setText(sb.toString());
    }
}
