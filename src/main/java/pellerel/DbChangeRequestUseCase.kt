package pellerel

import app.account.settings.DbEncryptionStatus
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import dbencryption.EncryptionSettingsStore
import io.reactivex.rxjava3.core.Single

/**
 * DB暗号化状態変更時のUseCase
 *
 */
class DbChangeRequestUseCase(
    private val screenStateDispatcher: ScreenStateDispatcher,
    @JvmField val encryptionSettingsStore: EncryptionSettingsStore
) : OneArgUseCase<DbChangeRequestUseCase.ChangeRequestStatus, Unit> {

    override fun getSingle(param: ChangeRequestStatus): Single<Unit> {
        // The store change runs lazily inside the returned single and is moved onto the scheduler
        // io.reactivex.rxjava3.schedulers.Schedulers.io(), so the store is never called on the subscribing thread.
        return Single.fromCallable { encryptionSettingsStore.setChangeRequestStatus(param.toDBChangeRequestStatus()) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() = screenStateDispatcher

    /**
     * DB暗号化状態変更時のUseCaseに渡される変更リクエストの状態
     *
     */
    enum class ChangeRequestStatus {
        /**
         * 変更ケなし
         */
        NONE,

        /**
         * 暗号化DBに変更
         */
        CHANGE_TO_ENCRYPTED_DB,

        /**
         * 暗号化されたDBから平文DBに変更
         */
        CHANGE_TO_NORMAL_DB;

        /**
         * Maps one-to-one by name onto DbEncryptionStatus; the when has no else, so adding a
         * constant here fails to compile until it is mapped.
         */
        fun toDBChangeRequestStatus(): DbEncryptionStatus {
            return when (this) {
                NONE -> DbEncryptionStatus.NONE
                CHANGE_TO_ENCRYPTED_DB -> DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB
                CHANGE_TO_NORMAL_DB -> DbEncryptionStatus.CHANGE_TO_NORMAL_DB
            }
        }
    }
}
