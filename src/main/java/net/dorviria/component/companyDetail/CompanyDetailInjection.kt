package net.dorviria.component.companyDetail

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.ui3.UserItemRenderer
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesAdapter
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListAdapter

/**
 * Fills the company screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection did (ColleaguesActivityInjector,
 * UpdatedCompanyListActivityInjector, ...);
 * injection.AppComponent binds them through [putAll].
 */
object CompanyDetailInjection {

    private val component get() = ComponentHolder.getComponent()

    /**
     * The person rows of the company lists: card image, department and title, the user icon (with
     * the own profile icon) and the row taps, which go to [listener].
     */
    @JvmStatic
    fun userItemRenderer(listener: UserItemRenderer.TapListener): UserItemRenderer {
        val component = component
        return UserItemRenderer(
            listener,
            app.view.CardImageLoader(component.context, component.eightImageLoader(), component.localizer),
            app.factory.DepartmentTitleBinder(component.context),
            component.actionLogger,
            app.factory.UserIconBinder(component.eightImageLoader(), useroption.ProfileIconStream(component.cacheStore))
        )
    }

    /** The company's employees, stored in Realm under the company's id. */
    @JvmStatic
    fun inject(activity: ColleaguesActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.adapter = CompanyDetailColleaguesAdapter(
            app.dispatch4.CompanyEmployees(activity.companyId, component.realmProvider()),
            userItemRenderer(activity)
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(activity: CreateCompanyAccountStep1Activity) {
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun inject(activity: EightTeamAppealActivity) {
        ScreenInjection.children(activity)
        activity.environmentConfiguration = component.localizer
    }

    /** The updated companies stored in Realm, each row with its logo; the screen opens a company. */
    @JvmStatic
    fun inject(activity: UpdatedCompanyListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val store = company.sync.CompanyList(component.realmProvider())
        activity.updatedCompanyListStore = store
        activity.updatedCompanyListAdapter = UpdatedCompanyListAdapter(
            store,
            app.company2.CompanyItemBinder(
                activity, app.factory.CompanyLogoBinder(component.eightImageLoader()), component.actionLogger
            )
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ColleaguesActivity::class.java, ::inject)
        ScreenInjection.bind(factories, CreateCompanyAccountStep1Activity::class.java, ::inject)
        ScreenInjection.bind(factories, EightTeamAppealActivity::class.java, ::inject)
        ScreenInjection.bind(factories, UpdatedCompanyListActivity::class.java, ::inject)
    }
}
