package app.extensions

import android.content.Intent

/**
 * Reads a String extra that the intent must carry; a missing extra throws IllegalArgumentException
 * naming the key.
 */
fun Intent.requireStringExtra(name: String): String =
    requireNotNull(getStringExtra(name)) { "Intent extra $name is required." }
