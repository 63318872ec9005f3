package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** The content of a paste or drop: its clip, flags and source. */
public interface ViewController {
    ClipData getClip2();

    ContentInfo getContentInfo();

    int getFlags2();

    int getSource();
}
