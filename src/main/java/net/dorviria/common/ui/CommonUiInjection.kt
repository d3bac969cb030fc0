package net.dorviria.common.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import app.cache.welrerio.MeldeTraReceiveRetryUseCase
import app.cache.welrerio.MeldeTraReceiveUseCase
import app.cache.welrerio.WelrerioVirtualCardRepository
import app.chat.roomlist.ImageLoadUseCase
import app.person4.PersonDetailSyncer
import app.person6.PersonStatusFlow
import app.persons2.PersonPhotoUseCase
import exchange.ExchangeLinkRepository
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import app.domain.usecase.ImageUploader
import app.domain.usecase.ProfileImageLoader
import app.listeners.ContextHolder
import app.listeners.PersonSkillHost
import app.mapping.GalriLiaRepository
import app.person6.PersonNameSource
import app.profileicon.ProfileIconRepository
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import label.DetachLabelFromPersonUseCase
import labeldata.LabellingRepository
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.fragments.EditMyIconFragment
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.domain.person.PersonId

/**
 * Fills the common screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (ScaleCardImageActivityInjector,
 * ScaleUserIconImageInjector, EditMyIconFragmentInjector, TakeProfilePhotoFragmentInjector,
 * PhoneMenuFragmentInjector, TagDeleteFragmentInjector).
 */
object CommonUiInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /** The person whose detail screen holds [activity] (the detail screens' person id extra). */
    @JvmStatic
    fun personIdOf(activity: Activity): PersonId = when (activity) {
        is ProfileCardDetailActivity -> activity.personId
        is FriendCardDetailActivity -> activity.personId
        is SharedFriendCardDetailActivity -> activity.personId
        else -> throw IllegalStateException("${activity.javaClass.name} shows no person")
    }

    /** The person of the detail screen holding [fragment]. */
    @JvmStatic
    fun personIdOf(fragment: Fragment): PersonId = personIdOf(fragment.requireActivity())

    @JvmStatic
    fun inject(activity: ScaleCardImageActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.cardImageLoader = CardImageLoader(component.context, component.eightImageLoader(), component.localizer)
    }

    @JvmStatic
    fun inject(activity: ScaleUserIconImageActivity) {
        ScreenInjection.children(activity)
        activity.myProfileIconStore = ProfileIconRepository(component.cacheStore)
    }

    @JvmStatic
    fun inject(fragment: LoginErrorDialogFragment) {
        ScreenInjection.children(fragment)
        fragment.environmentConfiguration = component.localizer
    }

    /**
     * The upload of a new profile photo: the photo goes up over AccountApi, then the own icon is
     * reloaded into the graph's profile icon cache (ImageLoadUseCase).
     */
    private fun updateProfilePhotoUseCase(): ImageUploader {
        val component = component
        return ImageUploader(
            component.rxScheduler,
            component.api(api.client.AccountApi::class.java),
            component.eightImageLoader(),
            ImageLoadUseCase(
                component.rxScheduler, component.eightImageLoader(), component.cacheStore,
                PersonNameSource(component.personDao()), component.context
            )
        )
    }

    /** The deletion of the profile photo over AccountApi, which clears the profile icon cache. */
    private fun deleteProfilePhotoUseCase(): ProfileImageLoader {
        val component = component
        return ProfileImageLoader(
            component.rxScheduler, component.api(api.client.AccountApi::class.java), component.context,
            component.eightImageLoader(), component.cacheStore
        )
    }

    @JvmStatic
    fun inject(fragment: EditMyIconFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.updateProfilePhotoUseCase = updateProfilePhotoUseCase()
        fragment.deleteProfilePhotoUseCase = deleteProfilePhotoUseCase()
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun inject(fragment: TakeProfilePhotoFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.updateProfilePhotoUseCase = updateProfilePhotoUseCase()
        fragment.deleteProfilePhotoUseCase = deleteProfilePhotoUseCase()
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /** The phone number menu acts for the person of the detail screen that holds it. */
    @JvmStatic
    fun inject(fragment: PhoneMenuFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        fragment.actionLogger = component.actionLogger
        fragment.actions = ContextHolder(
            personIdOf(activity), activity, component.activityIntentResolver, activity.supportFragmentManager, component.actionLogger
        )
    }

    /**
     * The removal of a skill tag (over PeopleApi, then from the graph's skill taggings) or of a
     * label (over TagApi, then from the label-person relations of the local database).
     */
    @JvmStatic
    fun inject(fragment: TagDeleteFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.deleteGalriLiaListUseCase = PersonSkillHost(
            component.rxScheduler, component.peopleApi(), GalriLiaRepository(ScreenInjection.skillTaggingsStorage)
        )
        fragment.detachLabelFromPersonUseCase = DetachLabelFromPersonUseCase(
            component.rxScheduler, component.api(api.client.TagApi::class.java), LabellingRepository(component.apiService)
        )
    }

    /** Stores a person's detail fetched over PeopleApi into the local cards, memos, labels and image memos. */
    private fun personDetailSyncer(): PersonDetailSyncer {
        val component = component
        return PersonDetailSyncer(
            component.rxScheduler, component.peopleApi(), component.notificationHelper, component.cardSqliteDataSource(),
            component.personDao(), component.workManager, component.apiService, component.remoteConfig,
            PersonPhotoUseCase(component.useCaseDispatcher(), component.peopleApi())
        )
    }

    /**
     * The QR code scan: an eight profile URL is exchanged over VirtualCardConnectApi, a virtual
     * card QR code is received (and returned) over VirtualCardApi; the received person is stored
     * through PersonDetailSyncer. The own publishing status comes from the Realm person.
     */
    @JvmStatic
    fun inject(fragment: QRCodeScanFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.parser = component.localizer
        fragment.onlineExchangeUseCase = ExchangeLinkRepository(
            component.rxScheduler, component.api(api.client.VirtualCardConnectApi::class.java), personDetailSyncer(), component.personDao()
        )
        fragment.talneNixStore = PersonStatusFlow(component.realmProvider(), component.personIdRawValueRepository)
        fragment.profileUseCase = component.api(api.client.PersonApi::class.java)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
        fun virtualCards() = WelrerioVirtualCardRepository(
            component.api(api.client.VirtualCardApi::class.java), personDetailSyncer(), component.context
        )
        fragment.receiveWelrerioVirtualCardUseCase =
            MeldeTraReceiveRetryUseCase(component.useCaseDispatcher(), component.permissionChecker, virtualCards())
        fragment.receiveAndReturnWelrerioVirtualCardUseCase =
            MeldeTraReceiveUseCase(component.useCaseDispatcher(), virtualCards(), component.permissionChecker)
        fragment.feature = component.navigator
        fragment.homeTabStateStorage = component.crashReporter
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ScaleCardImageActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ScaleUserIconImageActivity::class.java, ::inject)
        ScreenInjection.bind(factories, LoginErrorDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EditMyIconFragment::class.java, ::inject)
        ScreenInjection.bind(factories, TakeProfilePhotoFragment::class.java, ::inject)
        ScreenInjection.bind(factories, PhoneMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, TagDeleteFragment::class.java, ::inject)
        ScreenInjection.bind(factories, QRCodeScanFragment::class.java, ::inject)
    }
}
