/*
 * Creates the members injector for the news detail activity by pairing the parent component with a
 * module built around the activity instance.
 */
package app.di.pickupreport

import app.injection.PopularReportNewsDetailActivityInjectorFactory
import app.injection.PopularReportNewsDetailMembersInjector
import dagger.android.AndroidInjector
import module.ActivityModule
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity

abstract class PopularReportNewsDetailActivityInjector : AndroidInjector.Factory<PopularReportNewsDetailActivity> {

    /**
     * Declared final so subclasses cannot replace it; the cast below throws ClassCastException
     * unless this object is a PopularReportNewsDetailActivityInjectorFactory.
     */
    final override fun create(instance: PopularReportNewsDetailActivity): AndroidInjector<PopularReportNewsDetailActivity> {
        val activityModule = ActivityModule(instance)
        // 生成される具象ファクトリが親コンポーネントを保持している
        val appComponent = (this as PopularReportNewsDetailActivityInjectorFactory).appComponent
        return PopularReportNewsDetailMembersInjector(appComponent, activityModule)
    }
}
