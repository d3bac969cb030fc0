@file:JvmName("ValueSourceValue")

package app.webview

/**
 * The current value of a [ValueSource], read as a property (`source.value`).
 */
val <T> ValueSource<T>.value: T
    get() = getValue()
