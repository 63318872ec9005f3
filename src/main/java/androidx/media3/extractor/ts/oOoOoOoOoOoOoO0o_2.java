package androidx.media3.extractor.ts;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.oOoOoOo0oOo0o0oO_2;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.whl.quickjs.wrapper.MapCreator;

import java.util.HashMap;
import java.util.Map;

public final class oOoOoOoOoOoOoO0o_2 implements ExtractorsFactory, ObjectConstructor, MapCreator {
    public final int oOoOoOoOoOoOoO0o;

    public oOoOoOoOoOoOoO0o_2(int i) {
        this.oOoOoOoOoOoOoO0o = i;
    }

    @Override
    public Object construct() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 6:
                return ConstructorConstructor.oOoOo0O0Oo0O0o0o();
            case 7:
                return ConstructorConstructor.oOoOoOo0oOo0o0oO();
            case 8:
                return ConstructorConstructor.oOo0oO0o0O0O0Oo0();
            case 9:
                return ConstructorConstructor.oOoOoOoOoOoOoO0o();
            case 10:
                return ConstructorConstructor.OoOoO0O0o0oOoO0O();
            case 11:
                return ConstructorConstructor.oOo0oOo0Oo0oO0Oo();
            case 12:
                return ConstructorConstructor.oOoOoO0oOoO0OoOo();
            case 13:
                return ConstructorConstructor.oOoOo0o0OoO0Oo0o();
            default:
                return ConstructorConstructor.oOoOoO0Oo0oO0o0O();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return Ac3Extractor.oOoOoOoOoOoOoO0o();
            case 1:
                return Ac4Extractor.oOoOoOoOoOoOoO0o();
            case 2:
                return AdtsExtractor.oOoOoOoOoOoOoO0o();
            case 3:
                return PsExtractor.oOoOoOoOoOoOoO0o();
            case 4:
                return TsExtractor.oOoOoOoOoOoOoO0o();
            default:
                return WavExtractor.oOoOoOoOoOoOoO0o();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return oOoOoOo0oOo0o0oO_2.oOo0oOo0Oo0oO0Oo(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return oOoOoOo0oOo0o0oO_2.oOoOoOo0oOo0o0oO(this, z);
    }

    @Override
    public Map get() {
        return new HashMap();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return oOoOoOo0oOo0o0oO_2.oOoOoOo0O0O0oO0o(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return oOoOoOo0oOo0o0oO_2.oOoOoOoOoOoOoO0o(this, uri, map);
    }
}
