/*
 * Holds an AppPreferences and a Gson as private constructor properties and declares no members.
 */
package app.preferences

import com.google.gson.Gson

class PreferencesHolder(private val sharedPreferences: AppPreferences, private val gson: Gson)
