package usecase

import home.card.DisplayStatusHolder

import display.DefaultDisplayState

import app.userstatus.UserStatus

import io.reactivex.Single

import javax.inject.Inject

import net.dorviria.datasource.sqlite.PersonDao

import api.client.ApiProvider
import api.client.SmartDeviceApi

import app.preferences.AppPreferences

import app.profile.birthdate.BirthDateSaveState

import counter.OneCounter

import app.company.vp.CompanyJsonListener

import app.model5.RealmProvider

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase

/**
 * find user-status define job change intention
 */
class JobChangeIntentionProvider @Inject constructor(
        private val scheduler: ScreenStateDispatcher,
        private val repositoryProvider: ApiProvider<SmartDeviceApi>,
        private val preferences: AppPreferences,
        private val database: PersonDao,
        private val apiClient: RealmProvider,
        private val jobChangeIntentionDialogStateRepository: DisplayStatusHolder,
        private val profileRepository: CompanyJsonListener,
        private val cache: DefaultDisplayState,
        private val logger: OneCounter,
        private val eventTracker: BirthDateSaveState
) : SingleUseCase<UserStatus> {

    override fun stateDispatcher(): ScreenStateDispatcher {
        return scheduler
    }

    /**
     * Takes only the first status from the API, saving it to Realm before emitting; errors from
     * fetch or mapping propagate as a failed Single.
     */
    override fun getSingle(): Single<UserStatus> {
        return repositoryProvider.get().fetchUserStatus()
                .map { profileRepository.toUserStatus(it) }
                .doOnNext { apiClient.writeTransaction(RealmExecuteAction(it)) }
                .firstOrError()
    }
}
