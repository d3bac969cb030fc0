package app.core;

/**
 * A module of the application component (app.di2.AppComponentImpl): one instance stands in each of
 * its module slots (session, web, preferences, contacts, logger, premium, ...); its providers only
 * check it is there and read no state from it.
 */
public final class AppModule {
}
