/*
 * Supplies a Dagger Android injector for the career summary web view activity by wrapping its own
 * subcomponent's component in a members injector.
 */
package app.injection2

import dagger.android.AndroidInjector
import injection.CareerSummaryWebViewActivitySubcomponentFactory
import app.injection.CareerSummaryWebViewMembersInjector
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity

abstract class CareerSummaryWebViewInjectorFactory : AndroidInjector.Factory<CareerSummaryWebViewActivity> {
    final override fun create(instance: CareerSummaryWebViewActivity): AndroidInjector<CareerSummaryWebViewActivity> {
        // This cast throws ClassCastException unless the concrete subclass also implements the
        // subcomponent factory.
        val factory = this as CareerSummaryWebViewActivitySubcomponentFactory
        return CareerSummaryWebViewMembersInjector(factory.component)
    }
}
