/*
 * Holds one process-wide AppComponent and builds it lazily. Callers assign the lateinit fields
 * first. The first getComponent call packs them into AppDependencies and AirshipUtilHolder, builds
 * the component with new modules, caches it in component and returns it as AppComponent2. Later
 * calls return the cached instance.
 */
package app.di

import android.annotation.SuppressLint
import android.content.Context
import app.core.modules.ComponentModule
import app.keystore.KeyPackageSource
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import scope.ActivityScopeModule
import app.view.AppComponent as FeatureFactory
import app.view.PushMessagingService

@SuppressLint("StaticFieldLeak")
object ComponentHolder {
    /**
     * Every lateinit field must be assigned before the first getComponent call. Each call locks on
     * context, so an unset context throws even after the component exists.
     */
    lateinit var context: Context
    lateinit var serviceIntentResolver: ChatCallbacks
    lateinit var activityIntentResolver: NavigationIntents
    lateinit var featureFactory: FeatureFactory
    lateinit var countryDependentSettings: KeyPackageSource
    lateinit var airshipUtil: PushMessagingService

    /**
     * If this field is reset to null, the next getComponent call builds a new component.
     */
    @JvmField
    var component: AppComponent? = null

    // Builds the component once, guarded by a lock on the application context.
    @JvmStatic
    fun getComponent(): AppComponent2 {
        synchronized(context) {
            var instance = component
            if (instance == null) {
                val dependencies = AppDependencies(
                    context = context,
                    serviceIntentResolver = serviceIntentResolver,
                    activityIntentResolver = activityIntentResolver,
                    featureFactory = featureFactory,
                    countryDependentSettings = countryDependentSettings
                )
                val airshipUtilHolder = AirshipUtilHolder(airshipUtil = airshipUtil)

                instance = AppComponent(
                    dependencies,
                    ActivityScopeModule(),
                    ComponentModule(),
                    ComponentModule(),
                    ComponentModule(),
                    airshipUtilHolder
                ).also { component = it }
            }
            return instance
        }
    }
}
