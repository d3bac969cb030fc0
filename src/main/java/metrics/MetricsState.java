package metrics;

/**
 * The font metrics last read from a font's metrics record (ascent, descent and line gap, in font
 * units), shared process-wide.
 */
public final class MetricsState {

    public static long ascent;
    public static long descent;
    public static long lineGap;

    private MetricsState() {
    }
}
