/*
 * Callback reporting a finished permission request by its code and permission name.
 */
package app.account.settings

interface PermissionRequestListener {
    fun onFinishedPermissionRequest(requestCode: Int, permission: String)
}
