/*
 * Holds the trace header name as a one-element list. A static initializer also builds TraceContext
 * options from their defaults when the class loads.
 */
package app.trace;

import java.util.Collections;
import java.util.List;

import app.base.GenericHolder;
import tracing.TraceContext;

public final class TraceHeaders extends GenericHolder {
    /**
     * `singletonList` is immutable, so any attempt to add or remove elements throws
     * UnsupportedOperationException.
     */
    public static final List<String> traceHeaders =
        Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new TraceContext.Options(TraceContext.Options.DEFAULT);
    }
}
