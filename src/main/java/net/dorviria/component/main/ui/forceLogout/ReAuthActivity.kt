/*
 * Forces a logout, then asks the user to log in again. On first creation it shows a logout
 * progress dialog and runs the logout use case. It subscribes to the use case's events; any event
 * dismisses the progress dialog and shows a non-cancelable re-login dialog. Pressing its button
 * starts the splash screen with FLAG_ACTIVITY_CLEAR_TASK. The back key is swallowed, and the
 * subscription is disposed in onDestroy through the AutoDisposeDelegate.
 */
package net.dorviria.component.main.ui.forceLogout

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import reactive.observeEvents
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import app.mapping2.LoginStateUseCase
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.LogoutProgressDialogFragment
import net.dorviria.net.account.EightNewAccountManager
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.dispatch5.UseCase

class ReAuthActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var logoutUseCase: LoginStateUseCase
    @Inject lateinit var accountManager: EightNewAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_auth)

        // Logout starts before the subscription below, so the progress dialog is already showing
        // when the first use-case event arrives.
        // A recreation restores the dialogs; a logout still running (its progress dialog restored)
        // ran on the earlier instance's use case, so it runs again on this one.
        if (savedInstanceState == null) {
            logout()
        } else if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_PROGRESS) != null) {
            logoutUseCase.execute(false)
        }

        // onNext ignores the event's content, so any emitted event leads to the re-login dialog.
        // Errors go to RxJava's missing-error handler, and completion and subscription do nothing.
        val observer = LambdaObserver<UseCase.UseCaseEvent>(
            { _ ->
                val progressFragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG_PROGRESS) as? LogoutProgressDialogFragment
                progressFragment?.dismiss()

                showDialog()
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        logoutUseCase.observeEvents().toObservable().subscribe(observer)
        // Hands the observer to the delegate so that dispose() in onDestroy ends the subscription.
        observer.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // backボタンの無効化
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Ignores the tag and the button pressed, so a click from any dialog that calls back here
     * restarts the app at the splash screen.
     */
    override fun onDialogClicked(tag: String?, dialogArguments: Bundle?, which: Int, isChecked: Boolean) {
        val intent = activityIntentResolver.mainIntents.newSplashIntent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Left empty; the re-login dialog is built non-cancelable.
     */
    override fun onDialogCancelled(tag: String?, dialogArguments: Bundle?) {
    }

    /**
     * The progress dialog is shown before execute, so it is already present when the first event
     * tries to dismiss it.
     */
    fun logout() {
        LogoutProgressDialogFragment.show(supportFragmentManager, DIALOG_TAG_PROGRESS, true)
        logoutUseCase.execute(false)
    }

    private fun showDialog() {
        val builder = AlertDialogFragment.Builder().apply {
            cancelable = false
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_re_login_string
            positiveTextId = R.string.v8_dialog_button_ok_string
        }
        val dialog = builder.build()
        // Shown with an empty tag; the click handler does not check tags, so no specific tag is
        // needed.
        dialog.show(supportFragmentManager, "")
    }

    companion object {
        private const val DIALOG_TAG_PROGRESS = "DIALOG_TAG_PROGRESS"
    }
}
