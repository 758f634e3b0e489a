package g6;

/**
 * Stand-in for the Google Mobile Ads full-screen content callback (minified name): t reports a
 * dismissal, u a show.
 */
public abstract class a_2 {
    public a_2(int kind) {
    }

    public void t() {
    }

    public void u() {
    }
}
