@file:JvmName("JsonExtensions")

package app.util

import com.google.gson.Gson

/**
 * Reads this JSON text as a [type] with [gson]; null when the text is empty or the JSON literal
 * null.
 */
fun <T> String.parseJson(gson: Gson, type: Class<T>): T? = gson.fromJson(this, type)
