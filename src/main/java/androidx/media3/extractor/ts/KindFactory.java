/*
 * One kind-switched class serves as a media3 ExtractorsFactory, a Gson ObjectConstructor and a
 * MapCreator. The kind set at construction picks what construct() and createExtractors() return,
 * while get() ignores it. The two switches name different ranges: 0 to 4 pick specific extractors
 * and 6 to 13 specific collections. A kind from one range therefore gets the other switch's
 * default: kind 9 asked for extractors yields WAV, and kind 2 asked to construct yields a
 * LinkedTreeMap. Each call builds new objects, and nothing is kept between calls.
 */
package androidx.media3.extractor.ts;

import android.net.Uri;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.whl.quickjs.wrapper.MapCreator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class KindFactory implements ExtractorsFactory, ObjectConstructor, MapCreator {
    /**
     * Fixed at construction and read by both switches, never by get().
     */
    public final int kind;

    public KindFactory(int i) {
        this.kind = i;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 6:
                return new TreeSet();
            case 7:
                return new LinkedHashSet();
            case 8:
                return new ArrayDeque();
            case 9:
                return new ArrayList();
            case 10:
                return new ConcurrentSkipListMap();
            case 11:
                return new ConcurrentHashMap();
            case 12:
                return new TreeMap();
            case 13:
                return new LinkedHashMap();
            // Kinds 0 to 5, those above 13 and negative kinds all get Gson's LinkedTreeMap.
            default:
                return new LinkedTreeMap();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                // Cases 0 to 3 return what the library's own factory for that format creates.
                return Ac3Extractor.FACTORY.createExtractors();
            case 1:
                return Ac4Extractor.FACTORY.createExtractors();
            case 2:
                return AdtsExtractor.FACTORY.createExtractors();
            case 3:
                return PsExtractor.FACTORY.createExtractors();
            case 4:
                // TsExtractor.FACTORY's extractor, with payload readers that also read AV3A audio.
                return new Extractor[] {new TsExtractor(TsExtractor.MODE_SINGLE_PMT, TsExtractor.FLAG_EMIT_RAW_SUBTITLE_DATA,
                        SubtitleParser.Factory.UNSUPPORTED, new TimestampAdjuster(0), new Av3aPayloadReaderFactory(),
                        TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES)};
            // Kind 5, every kind above 4 and every negative kind get the WAV extractor.
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        // These three settings are kept in no field of this class; each goes to the interface's
        // default, and the kind alone still decides the extractors.
        return ExtractorsFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(z);
    }

    @Override
    public Map get() {
        // Returns a new, empty HashMap on every call, whatever the kind.
        return new HashMap();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface's default ignores the uri and the response headers and calls
        // createExtractors(), so the kind alone picks the extractors.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
