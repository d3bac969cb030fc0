package app.career

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.account.settings.ConfirmationCallback
import app.flags.ApplicationFlagRepository
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the caller's card is shown when the phone rings: the setting is on
 * (ApplicationFlagRepository's phone ring flag) and the app still holds what it needs for it, the
 * phone state permission and drawing over other apps. The value is read anew on each change of
 * the flags and after each permission request the settings screen confirms ([onConfirmed]).
 */
class PhoneRingSettingStateStore(
    private val context: Context,
    private val flags: ApplicationFlagRepository,
) : ConfirmationCallback {

    private val confirmations = PublishRelay.create<Unit>()

    override fun getValue(): Boolean =
        flags.isNotificationEnabled() &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
            Settings.canDrawOverlays(context)

    override fun observeChanges(): Observable<Boolean> =
        Observable.merge(flags.observePreferences().map { Unit }, confirmations)
            .map { getValue() }
            .distinctUntilChanged()

    override fun onConfirmed() {
        confirmations.accept(Unit)
    }
}
