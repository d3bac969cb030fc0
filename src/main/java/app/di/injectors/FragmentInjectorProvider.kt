package app.di.injectors

import com.bumptech.glide.module.AppGlideModule
import dagger.android.AndroidInjector

/**
 * Supplies the injector used for Glide modules (AppGlideModule).
 */
interface FragmentInjectorProvider {

    fun fragmentInjector(): AndroidInjector<AppGlideModule>
}
