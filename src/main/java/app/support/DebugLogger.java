/*
 * Provides one process-wide logger, created lazily with double-checked locking, which at
 * construction takes the shared HeaderClickListener and creates it under a lock on that class when
 * it is absent. Each log, flush and release call does nothing unless enabled is set. When it is
 * set, the log calls format their arguments with English locale rules, so a bad format throws only
 * while enabled, and every call checks that the delegate is non-null.
 */
package app.support;

import java.util.Locale;
import java.util.Objects;

/**
 * Debug logger whose calls only take effect while it is enabled.
 */
public final class DebugLogger
{

    /**
     * Volatile so that the unlocked check in getInstance never sees a partly built logger.
     */
    public static volatile DebugLogger instance = null;
    public boolean enabled = false;
    public final HeaderClickListener delegate;

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }


    public DebugLogger()
    {
        HeaderClickListener shared;
        synchronized (HeaderClickListener.class) {
            if (HeaderClickListener.lazyInstance == null) {
                HeaderClickListener.lazyInstance = new HeaderClickListener();
            }
            shared = HeaderClickListener.lazyInstance;
        }
        this.delegate = shared;
    }


    public final void logWarn(String format, Object... params) {

        if (enabled) {
            String.format(Locale.ENGLISH, format, params);
            Objects.requireNonNull(delegate);
        }
    }

    public final void logInfo(String format, Object... params) {

        if (enabled) {
            String.format(Locale.ENGLISH, format, params);
            Objects.requireNonNull(delegate);
        }
    }

    public final void logDebug(String format, Object... params) {

        if (enabled) {
            String.format(Locale.ENGLISH, format, params);
            Objects.requireNonNull(delegate);
        }
    }

    public final void logError(String format, Object... params) {

        if (enabled) {
            String.format(Locale.ENGLISH, format, params);
            Objects.requireNonNull(delegate);
        }
    }

    public final void flushLog() {

        if (enabled) {
            Objects.requireNonNull(delegate);
        }
    }

    public final void releaseLog() {

        if (enabled) {
            Objects.requireNonNull(delegate);
        }
    }

}
