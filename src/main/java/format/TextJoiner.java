package format;

/**
 * Joins two texts with a separator, as the cookie header is built (AccountHelper reduces the
 * cookie entries from ""): an empty first part gives the second part alone.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String separator) {
        if (first == null || first.isEmpty()) {
            return second;
        }
        return first + separator + second;
    }
}
