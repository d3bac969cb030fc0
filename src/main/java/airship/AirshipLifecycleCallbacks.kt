/*
 * Marks the activity lifecycle callbacks that Airship setup registers with the application.
 */
package airship

import android.app.Application

internal interface AirshipLifecycleCallbacks: Application.ActivityLifecycleCallbacks
