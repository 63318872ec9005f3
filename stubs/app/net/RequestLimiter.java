// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// its request limiter. An endpoint given a budget is limited once that many requests have used it;
// one without a budget is never limited.
package app.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestLimiter {

    public static final Map<String, Integer> budget = new ConcurrentHashMap<>();

    public static boolean isLimited(String url) {
        Integer left = budget.get(url);
        if (left == null) {
            return false;
        }
        if (left <= 0) {
            return true;
        }
        budget.put(url, left - 1);
        return false;
    }
}
