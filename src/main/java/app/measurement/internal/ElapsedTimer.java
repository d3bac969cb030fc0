/*
 * Records a name and a start moment taken from SystemClock.elapsedRealtime(), after requiring that
 * the engine's clock is non-null.
 */
package app.measurement.internal;

import android.os.SystemClock;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ElapsedTimer {
    public final String name;
    public long startTime;
    public ElapsedTimer(MeasurementEngine engine, String name) {
        this.name = name;
        Objects.requireNonNull(engine.getClock());
        this.startTime = SystemClock.elapsedRealtime();
    }
}
