package app.subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

import java.util.ArrayList;
import java.util.List;

/** Collects the caption cues that a parser gives. */
public final class CueCollector {

    public final List<CuesWithTiming> cues = new ArrayList<>();

    public void add(CuesWithTiming value) {
        cues.add(value);
    }
}
