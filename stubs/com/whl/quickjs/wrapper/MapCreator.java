// Stand-in for the QuickJS Android wrapper's MapCreator (com.whl.quickjs.wrapper, not served by
// Maven Central): the factory of the maps that the wrapper fills from JS objects.
package com.whl.quickjs.wrapper;

import java.util.Map;

public interface MapCreator {
    Map get();
}
