package net.dorviria.component.personDetail

import app.dispatch.PersonFavoriteUseCase
import app.person.detail.PersonShareStatusRepository
import app.person.detail2.PersonRepository
import app.person3.RecentAccessRepository
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import injection.DaggerScreens
import javax.inject.Provider
import net.dorviria.common.ui.CommonUiInjection.personIdOf
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import person.gender.PersonBooleanFlag
import person.query.PersonLinkQuery
import person.query.PersonQuery
import person.query.PersonRefreshQuery
import person.query.PersonTagQuery
import team.current.CurrentTeamIdProvider
import zenvirio.ZenviRioRealmStore

/**
 * Fills the person detail screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection built them (PersonDetailSentLinkRequestMenu-,
 * PersonDetailDeleteCard-, PersonDetailEditExchangeDate-, PersonDetailRequestCardUpdate-,
 * ProfileCardDetailMenuFragment- and LorviRiaDialogFragment injectors). The menus act for the
 * person of the detail screen that holds them.
 */
object PersonDetailInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /** The people's data: Realm, the SQLite contacts and their recent access. */
    @JvmStatic
    fun personRepository(): PersonRepository {
        val component = component
        return RecentAccessRepository(component.personDao(), component.searchRepository, component.realmProvider())
    }

    /** Deletes (or restores) a card over PeopleApi and in the local contacts. */
    private fun deleteCardUseCase(): PersonFavoriteUseCase {
        val component = component
        return PersonFavoriteUseCase(component.rxScheduler, component.peopleApi(), component.settings, component.personDao())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailSentLinkRequestMenuFragment) {
        val component = component
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.resendLinkRequestUseCase = ResendLinkRequestUseCase(component.rxScheduler, component.peopleApi(), personRepository())
        fragment.cancelLinkRequestUseCase = PersonQuery(component.rxScheduler, component.peopleApi(), personRepository())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailDeleteCardDialogFragment) {
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.deleteCardUseCase = deleteCardUseCase()
        fragment.airshipUtil = component.airshipUtil
    }

    @JvmStatic
    fun inject(fragment: PersonDetailDeleteCardFragment) {
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.deleteCardUseCase = deleteCardUseCase()
        fragment.airshipUtil = component.airshipUtil
    }

    @JvmStatic
    fun inject(fragment: PersonDetailEditExchangeDateFragment) {
        val component = component
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.updateExchangeDateUseCase = UpdateExchangeDateUseCase(component.rxScheduler, component.peopleApi(), personRepository())
    }

    @JvmStatic
    fun inject(fragment: PersonDetailRequestCardUpdateFragment) {
        val component = component
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.personId = personIdOf(fragment)
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.requestCardUpdateUseCase = PersonRefreshQuery(component.rxScheduler, component.peopleApi())
    }

    /**
     * The own card's menu: sharing the card with the team or not (over PeopleApi, then the Realm
     * person; the team from the user status), and whether the card may be deleted (its share status).
     */
    @JvmStatic
    fun inject(fragment: ProfileCardDetailMenuFragment) {
        val component = component
        DaggerScreens.injectAndroidInjector(fragment)
        val personId = personIdOf(fragment)
        val teamIdProvider = CurrentTeamIdProvider(AppPreferences(component.sharedPreferences, component.syncManager), component.realmProvider())
        fragment.personId = personId
        fragment.sharePersonUseCase = PersonTagQuery(
            component.rxScheduler, ZenviRioRealmStore(component.realmProvider()), component.peopleApi(), teamIdProvider
        )
        fragment.unSharePersonUseCase = PersonLinkQuery(
            component.rxScheduler, component.peopleApi(), ZenviRioRealmStore(component.realmProvider()), teamIdProvider
        )
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
        fragment.canDeleteMyCardStore = PersonBooleanFlag(personId, PersonShareStatusRepository(component.realmProvider()))
    }

    @JvmStatic
    fun inject(fragment: LorviRiaDialogFragment) {
        val component = component
        DaggerScreens.injectAndroidInjector(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.environmentConfiguration = component.localizer
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        DaggerScreens.put(factories, PersonDetailSentLinkRequestMenuFragment::class.java, ::inject)
        DaggerScreens.put(factories, PersonDetailDeleteCardDialogFragment::class.java, ::inject)
        DaggerScreens.put(factories, PersonDetailDeleteCardFragment::class.java, ::inject)
        DaggerScreens.put(factories, PersonDetailEditExchangeDateFragment::class.java, ::inject)
        DaggerScreens.put(factories, PersonDetailRequestCardUpdateFragment::class.java, ::inject)
        DaggerScreens.put(factories, ProfileCardDetailMenuFragment::class.java, ::inject)
        DaggerScreens.put(factories, LorviRiaDialogFragment::class.java, ::inject)
    }
}
