/*
 * Builds the member injector for SendAuthenticationCodeActivity: create rejects a null activity,
 * casts itself to SendAuthenticationCodeInjectorImpl and hands that object's appComponent to a new
 * SendAuthenticationCodeMembersInjector.
 */
package onboarding.di

import app.injection.SendAuthenticationCodeInjectorImpl
import app.injection.SendAuthenticationCodeMembersInjector
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity

abstract class SendAuthenticationCodeActivityInjector : AndroidInjector.Factory<SendAuthenticationCodeActivity> {
    final override fun create(instance: SendAuthenticationCodeActivity?): AndroidInjector<SendAuthenticationCodeActivity> {
        Preconditions.checkNotNull(instance)
        // The generated subclass is the only implementation and holds the component.
        val factory = this as SendAuthenticationCodeInjectorImpl
        // The activity is not passed on; the returned injector gets only the component.
        return SendAuthenticationCodeMembersInjector(factory.appComponent)
    }
}
