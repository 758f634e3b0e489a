package o;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's ArrayMap (minified name): a map whose field v is its size.
 */
public final class l_2 extends HashMap {
    public int v;

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        v = size();
        return previous;
    }
}
