/*
 * Finds the CountryEntry whose key sits at a position of an ordered key list; a key with no entry
 * gives null.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.HashMap;

public final class QuestionLookup {
    // The entry whose key stands at index in keys.
    public static CountryEntry entryAt(Integer index, ArrayList keys, HashMap map) {
        return (CountryEntry) map.get(keys.get(index));
    }
}
