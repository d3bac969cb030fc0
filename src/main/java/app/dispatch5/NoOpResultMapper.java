package app.dispatch5;

/**
 * Maps any result to the unit value hd.j_2.a.
 */
public final class NoOpResultMapper implements bc.j_2 {

    @Override
    public final Object apply(Object value) throws Throwable {
        return hd.j_2.a;
    }
}
