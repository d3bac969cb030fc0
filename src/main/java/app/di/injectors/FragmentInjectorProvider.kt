package app.di.injectors

import dagger.android.AndroidInjector

/**
 * Supplies the injector used for fragments of type g0.a_2.
 */
interface FragmentInjectorProvider {

    fun fragmentInjector(): AndroidInjector<g0.a_2>
}
