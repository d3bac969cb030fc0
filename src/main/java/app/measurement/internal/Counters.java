/*
 * Holds five mutable long counters with no behaviour; each starts at zero.
 */
package app.measurement.internal;

public final class Counters {
    public long firstCount;
    public long secondCount;
    public long thirdCount;
    public long fourthCount;
    public long fifthCount;
}
