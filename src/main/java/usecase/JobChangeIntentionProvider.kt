package usecase

import home.card.DisplayStatusHolder

import display.DefaultDisplayState

import app.userstatus.UserStatus
import app.userstatus.is1ColumnUserStatusFrom

import io.reactivex.rxjava3.core.Single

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

    override val scope: ScreenStateDispatcher get() {
        return scheduler
    }

    /**
     * Takes only the first status from the API (the app launch info, which carries the user
     * profile JSON that is1ColumnUserStatusFrom reads), saving it before emitting; errors from
     * fetch or mapping propagate as a failed Single.
     */
    override fun getSingle(): Single<UserStatus> {
        return repositoryProvider.get().getLaunchInfo()
                .map { launchInfo ->
                    // the user's company network: the teams the user is in (TeamSyncer keeps their ids)
                    profileRepository.onJsonReceived(launchInfo.path("company_network"))
                    val userProfile = json.value.JacksonValue(launchInfo)
                    is1ColumnUserStatusFrom(userProfile, userProfile["company_network"]["is_company_premium_member"].asBoolean())
                }
                .doOnNext { userStatus ->
                    // The status is kept where the app reads it: the preferences (the user status
                    // store, the temporary-user flag and the own person id) and the own person's
                    // premium status.
                    preferences.isTemporaryUser = userStatus.isTemporaryUser
                    preferences.setUserStatus(userStatus)
                    preferences.personId = userStatus.personId
                    database.setPremiumStatus(premium.PremiumStatus.fromValue(userStatus.premiumStatus))
                }
                .firstOrError()
    }
}
