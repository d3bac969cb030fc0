/*
 * Carries the launch, login and update flags and the versions read at app start.
 */
package app.sync2

import app.deeplink.AppVersion

data class StartLoadingStatus(
    val isFirstLaunch: Boolean,
    val isLogin: Boolean,
    val isUpdated: Boolean,
    val lastVersion: AppVersion,
    val databaseVersion: Long
) {
    /**
     * The defaults set every flag to false and the database version to 0.
     */
    constructor() : this(
        false,
        false,
        false,
        AppVersion(""),
        0L
    )
}
