/*
 * Checks three lookup types: PropertyPredicate tests a JSON map or a NamedEntry against a value
 * under an integer kind, MappedValueFunction turns a named list of formats into a stream of URLs,
 * and DispatchFunction reads text, an attribute, a child stream or a wrapper from a jsoup element
 * depending on its kind.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import app.dispatch.DispatchFunction;
import app.dispatch.ElementEntry;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import model.NamedEntry;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamFiltersTest {

    @Test
    public void propertyPredicateKinds() throws Exception {
        JsonObject map = JsonParser.object().from("{\"service\":\"yt\",\"key\":\"k\",\"type\":\"video\"}");
        assertTrue(new PropertyPredicate("service", 0).test(map));
        assertFalse(new PropertyPredicate("other", 3).test(map));
        // For this map kind 1 accepts yt but not k and kind 2 accepts k, so each kind compares the
        // value against a different field; kind 4 fails on an empty object.
        assertTrue(new PropertyPredicate("yt", 1).test(map));
        assertFalse(new PropertyPredicate("k", 1).test(map));
        assertTrue(new PropertyPredicate("k", 2).test(map));
        assertTrue(new PropertyPredicate("video", 4).test(map));
        assertFalse(new PropertyPredicate("video", 4).test(new JsonObject()));
        assertTrue(new PropertyPredicate("mp4", 9).test(new NamedEntry("mp4")));
        assertFalse(new PropertyPredicate("mp4", 9).negate().test(new NamedEntry("mp4")));
    }

    @Test
    public void mappedValuesOrAnEmptyStream() throws Exception {
        JsonObject data = JsonParser.object().from("{\"formats\":[{\"url\":\"http://s/v\",\"mimeType\":\"video/mp4\"},"
                + "\"text\",{\"mimeType\":\"video/webm\"},{\"url\":\"http://s/a\",\"mimeType\":\"audio/mp4\"}]}");
        MappedValueFunction function = new MappedValueFunction(new StreamExtractor(), "id", "formats", 0);
        Stream streams = (Stream) function.apply(new Pair(data, new Pair("web", "n1")));
        assertEquals(Collections.singletonList("http://s/v&cpn=n1"), streams.collect(Collectors.toList()));
        // A field name absent from the data, and null data, both give an empty stream rather than
        // an error.
        assertEquals(0, ((Stream) new MappedValueFunction(new StreamExtractor(), "id", "other", 0)
                .apply(new Pair(data, new Pair("web", "n1")))).count());
        assertEquals(0, ((Stream) function.apply(new Pair(null, new Pair("web", "n1")))).count());
    }

    @Test
    public void dispatchKindsOverAPage() {
        Element div = Jsoup.parse("<div><img src=\"a.png\"><tag>x</tag> <tag>y</tag></div>").selectFirst("div");
        // Kind 0 joins the element's text, kind 1 returns the img's src attribute, kind 2 streams
        // the tag children and kind 3 wraps the same element in an ElementEntry.
        assertEquals("x y", new DispatchFunction(0).apply(div));
        Element img = div.selectFirst("img");
        assertEquals("a.png", ((org.jsoup.nodes.Attribute) new DispatchFunction(1).apply(img)).getValue());
        assertEquals(Arrays.asList("x", "y"), ((Stream<Element>) new DispatchFunction(2).apply(div))
                .map(Element::text).collect(Collectors.toList()));
        assertSame(div, ((ElementEntry) new DispatchFunction(3).apply(div)).element);
    }
}
