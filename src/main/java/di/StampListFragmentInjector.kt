/*
 * Creates the StampListFragment injector from the app component reached through SettingsHolder,
 * after checking that the fragment is non-null.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import h3.InstanceHolder

import net.dorviria.component.chat.ui.room.StampListFragment

import app.injection.SettingsHolder
import app.injection.StampListFragmentInjector as Injector
import app.injection.AppComponent

abstract class StampListFragmentInjector : AndroidInjector.Factory<StampListFragment> {
    final override fun create(instance: StampListFragment): AndroidInjector<StampListFragment> {
        Preconditions.checkNotNull(instance)
        InstanceHolder(instance)
        // Throws ClassCastException unless the concrete subclass also implements SettingsHolder.
        val appComponent: AppComponent = (this as SettingsHolder).appComponent
        return Injector(appComponent)
    }
}
