package base.app.util

/** This value, or IllegalArgumentException("Required value was null.") when it is null. */
fun <T : Any> T?.requireNotNull(): T = requireNotNull(this)
