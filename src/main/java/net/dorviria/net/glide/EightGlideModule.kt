package net.dorviria.net.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.integration.okhttp3.b_2
import g0.a_2
import java.io.InputStream
import javax.inject.Inject
import app.logging.GlideLogInterceptor
import net.dorviria.base.di.HasGlideModuleInjector
import okhttp3.OkHttpClient

class EightGlideModule : a_2() {
  @Inject lateinit var okHttpClient: OkHttpClient

  override fun b(context: Context, components: c_2, registry: Registry) {
    // Fails with ClassCastException unless the application implements HasGlideModuleInjector.
    val glideModuleInjector = context.applicationContext as HasGlideModuleInjector
    glideModuleInjector.injector().inject(this)

    // Derives a builder from the injected client so the logging interceptor is added only for
    // image loads, leaving the shared client unchanged.
    val builder = okHttpClient.b().apply {
      a(GlideLogInterceptor())
    }
    val glideClient = OkHttpClient(builder)

    registry.i(
      InputStream::class.java,
      b_2.a_2(glideClient)
    )
  }
}
