package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** The content of a paste or drop: its clip, flags and source. */
public interface PasteContent {
    ClipData getClip();

    ContentInfo getContentInfo();

    int getFlags();

    int getSource();
}
