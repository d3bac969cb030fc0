/*
 * Registers a Glide module that sends Glide's URL loads through an OkHttp client built from the
 * injected one, with a logging interceptor added. inject must run before okHttpClient is read, or
 * the lateinit access throws.
 */
package net.dorviria.net.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import javax.inject.Inject
import app.logging.GlideLogInterceptor
import app.di.injectors.FragmentInjectorProvider
import okhttp3.OkHttpClient

class EightGlideModule : AppGlideModule() {
  /**
   * Filled by the inject call in registerComponents; it has no value before that.
   */
  @Inject lateinit var okHttpClient: OkHttpClient

  override fun registerComponents(context: Context, components: Glide, registry: Registry) {
    // Fails with ClassCastException unless the application implements FragmentInjectorProvider.
    val glideModuleInjector = context.applicationContext as FragmentInjectorProvider
    glideModuleInjector.fragmentInjector().inject(this)

    // newBuilder starts from the injected client's settings; the injected client itself does not
    // get the interceptor.
    val builder = okHttpClient.newBuilder().apply {
      addInterceptor(GlideLogInterceptor())
    }
    val glideClient = builder.build()

    // replace removes the existing GlideUrl-to-InputStream loaders, so every such load uses
    // glideClient.
    registry.replace(
      GlideUrl::class.java,
      InputStream::class.java,
      OkHttpUrlLoader.Factory(glideClient)
    )
  }
}
