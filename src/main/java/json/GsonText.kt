package json

import com.google.gson.Gson

/**
 * Decodes [json] as [clazz]; empty or blank text gives null, as Gson does.
 */
fun <T> fromJson(json: String?, gson: Gson, clazz: Class<T>): T? = gson.fromJson(json, clazz)
