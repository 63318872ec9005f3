package console;

import android.util.Log;

/** One console line; run on the main thread, it goes to the app's log (there is no console screen). */
public class LogLine implements Runnable {
    public final String line;
    public final int level;

    public LogLine(String line, int level) {
        this.line = line;
        this.level = level;
    }

    @Override
    public void run() {
        Log.println(level == 0 ? Log.INFO : level, "Console", line);
    }
}
