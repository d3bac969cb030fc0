package net.dorviria.domain.setting

/**
 * Told when a permission request run by a helper fragment ends: the result is
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, with the helper fragment's tag.
 */
interface PermissionRequestCallback {
    fun onFinishedPermissionRequest(resultCode: Int, tag: String?)
}
