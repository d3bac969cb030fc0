package intents

import android.content.Intent

/**
 * Reads an Int extra that the intent must carry; a missing extra throws IllegalArgumentException
 * naming the key.
 */
fun requireIntExtra(intent: Intent, name: String): Int {
    require(intent.hasExtra(name)) { "Intent extra $name is required." }
    return intent.getIntExtra(name, 0)
}
