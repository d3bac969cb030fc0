package app.sync2

/**
 * Posted on the shared event bus (app.view.EventLogger) whenever a push message arrives for a
 * signed-in user; subscribers such as ExchangeNotificationHandler reload what the push may have
 * changed. It carries no data.
 */
class FcmNotificationEvent
