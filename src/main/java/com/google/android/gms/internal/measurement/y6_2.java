package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;

public final class y6_2 {
    // The entry whose key stands at index in keys.
    public static Object c(Integer index, ArrayList keys, HashMap map) {
        return map.get(keys.get(index));
    }
}
