/*
 * Keeps two shared instances of this class and builds the app component. The component is built by
 * passing fresh UrlValidator and ScopeKey objects, together with the component held by
 * ComponentHolder, to AppComponentImpl.
 */
package app.wiring

import app.di.AppComponent2
import app.di.ComponentHolder
import di.provider.ScopeKey
import s3.q9_2
import validation.UrlValidator
import app.measurement.internal.d_2
import app.measurement.internal.f2
import app.measurement.internal.g2_2
import app.measurement.internal.h2_2

class AppComponents : d_2, f2 {

    /**
     * primary and secondary are two separate instances created when the class loads.
     */
    companion object {
        @JvmField
        val primary = AppComponents()

        @JvmField
        val secondary = AppComponents()

        @JvmStatic
        fun createComponents(): AppComponent {
            // ComponentHolder.component is read on every call, so each result uses whatever it
            // holds at that moment.
            val appComp2: AppComponent2 = ComponentHolder.component
            // Each call builds a new AppComponentImpl with new validator and ScopeKey objects, so
            // no two results share them.
            return AppComponentImpl(
                sqliteHelperSupplier = UrlValidator(),
                searchComponent = ScopeKey(),
                profileStoreSupplier = UrlValidator(),
                labelModule = UrlValidator(),
                jobModule = UrlValidator(),
                pageSupplier = UrlValidator(),
                pageComponent = UrlValidator(),
                appComponent2 = appComp2
            )
        }
    }

    override fun zza(): Any? {
        val config: g2_2 = h2_2.b
        // The result comes from the q9_2.t chain: zza() is called, then v() on its result.
        return q9_2.t.zza().v()
    }

    /**
     * Returns null for any pair of arguments, including nulls.
     */
    override fun e(first: String?, second: String?): String? = null
}
