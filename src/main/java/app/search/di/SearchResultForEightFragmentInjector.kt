/*
 * Builds the injector for a SearchResultForEightFragment from three parts: the app and activity
 * components held by this factory, and an ActivityModule wrapping the fragment.
 */
package app.search.di

import app.injection.EightFragmentComponent
import app.injection.EightFragmentSubcomponentBuilder
import dagger.android.AndroidInjector
import fragmentmodule.ActivityModule
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment

abstract class SearchResultForEightFragmentInjector : AndroidInjector.Factory<SearchResultForEightFragment> {

    override fun create(fragment: SearchResultForEightFragment): AndroidInjector<SearchResultForEightFragment> {
        checkNotNull(fragment)
        val module = ActivityModule(fragment)
        // The cast throws ClassCastException unless this instance is an
        // EightFragmentSubcomponentBuilder, which supplies both parent components.
        val builder = this as EightFragmentSubcomponentBuilder
        val appComponent = builder.appComponent
        val activityComponent = builder.activityComponent
        return EightFragmentComponent(appComponent, activityComponent, module)
    }
}
