package holder

import user.settings.UserSettings

/**
 * Holds the user settings the WelriNor screen reads its initial tab kind from (UserSettings.viewType).
 */
class ActivityHolder(val value: UserSettings)
