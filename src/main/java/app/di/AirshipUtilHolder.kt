/*
 * Wraps the push messaging service so ComponentHolder can pass it to AppComponent.
 */
package app.di

import app.view.PushMessagingService

class AirshipUtilHolder(val airshipUtil: PushMessagingService)
