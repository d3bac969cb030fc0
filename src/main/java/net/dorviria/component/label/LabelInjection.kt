package net.dorviria.component.label

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.label.LabelPersonsAttacher
import app.measurement.internal.ItemBinder
import app.profileicon.ProfileIconRepository
import app.ui3.UserItemRenderer
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import label.presenters.LabelStoreHolder
import label.presenters.LabellingPeopleDisposer
import labeldata.LabelSelectionList
import labeldata.LabellingRepository
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity

/**
 * Fills the label screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (LabelCreateActivityInjector,
 * LabelDetailActivitySubcomponent, LabelEditActivityInjector, LabellingPeopleSelectActivityInjector,
 * ...). The label-person relations live in the local database (PersonLabelStore:
 * LabellingRepository); the server is TagApi.
 *
 * Not bound: LabelCreateActivity, LabelEditActivity and LabelDetailActivity, whose label store
 * (labeldata.LabelRepository over LabelDao) and label member list (labeldata.LabelListItems) are
 * still out of the build (LabelDao has no writable database nor public change relay for them).
 */
object LabelInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    private fun tagApi() = component.api(api.client.TagApi::class.java)

    /** Adds people to a label over TagApi, then to the local label-person relations. */
    @JvmStatic
    fun labelPersonsAttacher(): LabelPersonsAttacher =
        LabelPersonsAttacher(component.rxScheduler, tagApi(), LabellingRepository(component.apiService))

    /** A person row: card image, department and title, icon; taps go to [listener]. */
    @JvmStatic
    fun userItemRenderer(listener: UserItemRenderer.TapListener): UserItemRenderer {
        val component = component
        return UserItemRenderer(
            listener,
            CardImageLoader(component.context, component.eightImageLoader(), component.localizer),
            DepartmentTitleBinder(component.context),
            component.actionLogger,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
    }

    /** Everyone with a card not yet under the label (LabelSelectionList), to pick and add. */
    @JvmStatic
    fun inject(activity: LabellingPeopleSelectActivity) {
        val component = component
        ScreenInjection.children(activity)
        val labelId = activity.labelId
        val people = LabelSelectionList(
            component.context, component.personDao(), component.cardSqliteDataSource(), component.apiService, labelId
        )
        val itemBinder = ItemBinder(
            DepartmentTitleBinder(component.context),
            component.eightImageLoader(),
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
        val adapter = LabellingPeopleAdapter(component.context, people, LabelStoreHolder(itemBinder, people))
        activity.binder = LabellingPeopleDisposer(
            activity, adapter, people, component.rxScheduler, labelPersonsAttacher(), labelId, component.actionLogger
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, LabellingPeopleSelectActivity::class.java, ::inject)
    }
}
