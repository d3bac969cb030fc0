/*
 * Parses the number after the last pipe in a string, with 0 as the fallback.
 */
package app.sqlite;

public final class LastSegmentToLong implements kotlin.jvm.functions.Function1 {

    public static final LastSegmentToLong INSTANCE = new LastSegmentToLong();

    public LastSegmentToLong() {
    }

    @Override
    public final Object invoke(Object value) {
        String[] segments = ((String) value).split("\\|");
        int lastIndex = segments.length;
        // For example, "a|42" gives 42, while "42" and "a|" split into a single segment and give
        // 0.
        return lastIndex > 1 ? Long.valueOf(segments[lastIndex - 1]) : 0L;
    }

}
