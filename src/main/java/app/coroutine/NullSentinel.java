/*
 * Holds one shared Symbol labelled NULL for use as a marker.
 */
package app.coroutine;

import kotlinx.coroutines.internal.Symbol;

public abstract class NullSentinel {

    public static final Symbol NULL = new Symbol("NULL");
}
