/*
 * Reports whether a service, a background sync or a full sync is running.
 */
package app.sync4

interface ServiceRunningStatusRepository {
    fun isServiceRunning(): Boolean
    fun isSyncRunning(): Boolean
    fun isAllSyncRunning(): Boolean
}
