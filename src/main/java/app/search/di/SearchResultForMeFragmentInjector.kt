/*
 * Builds the injector for a SearchResultForMeFragment by wrapping the fragment in an
 * ActivityHolder and pairing it with the app and activity components held by this factory.
 */
package app.search.di

import app.injection.MeFragmentComponent
import app.injection.MeFragmentSubcomponentBuilder
import dagger.android.AndroidInjector
import fragmentholder.ActivityHolder
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment

abstract class SearchResultForMeFragmentInjector : AndroidInjector.Factory<SearchResultForMeFragment> {

    override fun create(fragment: SearchResultForMeFragment): AndroidInjector<SearchResultForMeFragment> {
        checkNotNull(fragment)
        val holder = ActivityHolder(fragment)
        // Throws ClassCastException unless this instance is a MeFragmentSubcomponentBuilder.
        val builder = this as MeFragmentSubcomponentBuilder
        val appComponent = builder.appComponent
        val activityComponent = builder.activityComponent
        return MeFragmentComponent(appComponent, activityComponent, holder)
    }
}
