/*
 * Wraps a failed Status as a Throwable whose message is a readable name for the status code.
 */
package app.client

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class NearbyStatusException(val status: Status) :
    Throwable(when (status.statusCode) {
        2801 -> "TOO_MANY_PENDING_INTENTS"
        2802 -> "APP_NOT_OPTED_IN"
        2803 -> "DISALLOWED_CALLING_CONTEXT"
        2804 -> "APP_QUOTA_LIMIT_REACHED"
        2805 -> "NOT_AUTHORIZED"
        2806 -> "FORBIDDEN"
        2807 -> "MISSING_PERMISSIONS"
        2820 -> "BLUETOOTH_OFF"
        2821 -> "BLE_ADVERTISING_UNSUPPORTED"
        2822 -> "BLE_SCANNING_UNSUPPORTED"
        else -> CommonStatusCodes.getStatusCodeString(status.statusCode)
    })
