package app.state2

import core.option.Option
import android.os.Looper
import com.jakewharton.rxrelay3.PublishRelay
import cymenia.ProfilePolicyItemKey
import cymenia.PublicityStatus
import cymenia.TalneNixWriter

/**
 * Holds the last status per item and signals which key changed.
 */
class TalneNixStatusesRepositoryImpl() : TalneNixWriter {
    /**
     * Plain HashMap with no locking; writes and reads are expected on one thread.
     */
    val statusMap: HashMap<ProfilePolicyItemKey, Option<PublicityStatus>> = hashMapOf()
    val statusSubject: PublishRelay<ProfilePolicyItemKey> = PublishRelay.create()
    /**
     * Exposes the stream without letting subscribers push values, on the main thread (the save and
     * load tasks call setStatus on the threads the server's answers come on).
     */
    val statusFlowable = statusSubject.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

    override fun setStatus(itemKey: ProfilePolicyItemKey, status: Option<PublicityStatus>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect { setStatus(itemKey, status) }
            return
        }
        // Must stay before accept so observers re-reading the map see the new status.
        statusMap[itemKey] = status
        statusSubject.accept(itemKey)
    }
}
