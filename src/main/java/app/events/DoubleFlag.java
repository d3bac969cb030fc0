/*
 * A flag with a Double default whose parse reads a String; when the number is malformed, parse
 * calls onInvalidValue and returns null.
 */
package app.events;

public final class DoubleFlag extends FlagBase {
    public DoubleFlag(FlagRegistry flagRegistry, Double defaultValue) {
        super(flagRegistry, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parse(Object raw) {
        try {
            // A raw value that is not a String throws ClassCastException, which is not caught
            // here.
            return Double.valueOf(Double.parseDouble((String) raw));
        } catch (NumberFormatException e) {
            onInvalidValue();
            return null;
        }
    }
}
