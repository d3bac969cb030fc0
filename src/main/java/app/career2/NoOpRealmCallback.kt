package app.career2

import io.realm.c1_2

/**
 * Shared callback that ignores its argument.
 */
val NoOpRealmCallback: (c1_2) -> Unit = {}
