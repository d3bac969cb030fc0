package app.settings

import app.preferences.AppPreferences

/**
 * Holds the app preferences for the settings screens that are handed it.
 */
class PreferencesWrapper(val preferences: AppPreferences)
