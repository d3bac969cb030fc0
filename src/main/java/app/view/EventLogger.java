package app.view;

import app.log.EventLog;

/**
 * One shared EventLog, created when this class is first loaded.
 */
public final class EventLogger {
    public static final EventLog instance = new EventLog();
}
