package net.dorviria.component.myPage

import app.di.ComponentHolder
import app.di.ScreenInjection
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.common.domain.usecase.profile.ReloadMyProfileUseCase
import net.dorviria.component.myPage.domain.usecase.UpdateProfileUrlTalneNixUseCase
import net.dorviria.component.myPage.domain.usecase.UpdatePublicProfileUrlUseCase
import net.dorviria.component.myPage.ui.publicProfile.EditPublicProfileUrlActivity
import net.dorviria.component.myPage.ui.publicProfile.EditPublicProfileUrlBinder
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore

/**
 * Fills the public profile URL edit screen from the core graph (app.di.AppComponent2); the tree
 * holds no injector of it. The screen's binder and its three use cases share one store of the own
 * public profile URL: the my-profile reload fills it, the updates write what the server took.
 * The URL's base is the API end point and the public profile path, as
 * app.person.detail.PersonDetailRealmStore builds another person's. injection.DaggerScreens binds
 * it through [putAll].
 */
object PublicProfileInjection {

    @JvmStatic
    fun inject(activity: EditPublicProfileUrlActivity) {
        val component = ComponentHolder.getComponent()
        val dispatcher = component.useCaseDispatcher()
        val profileApi = component.api(api.client.ProfileApi::class.java)
        val store = PublicProfileUrlStore(
            component.localizer.apiEndPoint + component.context.getString(net.eightapp.R.string.path_public_profile_base)
        )
        ScreenInjection.children(activity)
        activity.editPublicProfileUrlBinder = EditPublicProfileUrlBinder(store, activity)
        activity.reloadMyProfileUseCase = ReloadMyProfileUseCase(
            dispatcher,
            app.mapping2.RemoteFetchUseCase(
                component.realmProvider(),
                displaycard.DisplayCardConditionRepository(
                    app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
                ),
                profileApi
            ),
            store
        )
        activity.updatePublicProfileUrlUseCase = UpdatePublicProfileUrlUseCase(dispatcher, profileApi, store)
        activity.updateProfileUrlTalneNixUseCase = UpdateProfileUrlTalneNixUseCase(dispatcher, profileApi, store)
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, EditPublicProfileUrlActivity::class.java, ::inject)
    }
}
