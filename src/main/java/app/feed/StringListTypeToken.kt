/*
 * Captures the generic type List<String> for Gson by subclassing TypeToken.
 */
package app.feed

class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
