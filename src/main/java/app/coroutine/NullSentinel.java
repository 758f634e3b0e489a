package app.coroutine;

public abstract class NullSentinel {

    /**
     * One static instance, so every user sees the same object.
     */
    public static final n4.d_2 NULL = new n4.d_2("NULL");
}
