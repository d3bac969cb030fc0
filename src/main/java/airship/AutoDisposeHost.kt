package airship

/**
 * Marks a screen that hosts its own disposable subscriptions. It has no members: screens only
 * declare it.
 */
interface AutoDisposeHost
