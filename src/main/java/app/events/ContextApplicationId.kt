package app.events

import android.content.Context

/**
 * The id of this app: its package name, which intents restricted to the app are given.
 */
val Context.applicationId: String
    get() = packageName
