/*
 * Carries a failed ConnectionResult as a Throwable, so it can be thrown or passed on.
 */
package app.client

import com.google.android.gms.common.ConnectionResult

class ConnectionResultException(val result: ConnectionResult) : Throwable()
