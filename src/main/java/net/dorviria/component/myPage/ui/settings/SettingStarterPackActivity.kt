/*
 * Shows the user's starter pack code and lets them generate a new one after a confirmation dialog.
 * onCreate makes two subscriptions on starterPackCodeStore. One feeds the code text and the other
 * sets whether the generate button is enabled. Both are judged against one Date taken at creation
 * and a verified flag read once from userStatusStore. The button opens a confirmation dialog, and
 * a positive answer comes back through onDialogClicked to run generateStarterPackCodeUseCase; any
 * later store value updates both views. Users who are temporary or not authorized see an error
 * message with a tappable link. Subscriptions are held by autoDisposeDelegate and disposed in
 * onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import app.account2.LoadCachedProfileUseCase
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.dispatch5.ProgressType
import io.reactivex.rxjava3.disposables.Disposable
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import starterpack2.StarterPackCode
import app.webview.ValueSource
import rxinterop.toObservable
import android.text.method.LinkMovementMethod
import app.userstatus.UserStatusRepository
import app.view.UiUtils
import java.util.Date

class SettingStarterPackActivity : DaggerAppCompatActivity(), AutoDisposable, AlertDialogFragment.DialogCallbacks {

    /**
     * Holds every subscription made here; all AutoDisposable methods below forward to it.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    /** StarterPackCode 共有コードのストレージ */
    lateinit var starterPackCodeStore: ValueSource<StarterPackCode>
    /** ユーザーステータス */
    lateinit var userStatusStore: UserStatusRepository
    /** 招待コードUseCase */
    lateinit var generateStarterPackCodeUseCase: LoadCachedProfileUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_starter_pack)

        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolBar)

        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.other_settings_get_identifier_code)

        // Captured once, so validity is judged against the time the screen opened: a code that
        // expires while the screen stays open keeps showing, and the button stays disabled, until
        // the activity is recreated.
        val now = Date()
        val userStatus = userStatusStore.value
        // Verified means the first card entry is authorized and the user is not temporary; it is
        // read once, so later status changes do not reach this screen.
        val isVerified = userStatus.firstMyCardEntryStatus.isAuthorized
                && !userStatus.isTemporaryUser

        val startPackCodeTextView = findViewById(R.id.fragment_setting_starter_pack_code) as TextView
        // Each store value is rendered again, and a code that is not valid for now maps to an
        // empty string, which clears the text view instead of showing a stale code.
        autoDispose(starterPackCodeStore.toObservable().map { it.codeIfValid(now) }
                .subscribe(startPackCodeTextView::setText))

        val generateBt = findViewById<View>(R.id.fragment_setting_starter_pack_button)
        // Enabled only for a verified user with no valid code: a verified user whose code has
        // expired can generate, while an unverified user never can, whatever the code.
        autoDispose(starterPackCodeStore.toObservable()
                .map { code -> code.isGeneratable(isVerified, now) }.subscribe(generateBt::setEnabled))
        generateBt.setOnClickListener { onGenerateClick(this, it) }

        val errorTextView = findViewById(R.id.fragment_setting_starter_pack_error_message) as TextView
        errorTextView.visibility = if (isVerified) View.GONE else View.VISIBLE
        // Order matters: a temporary user is never verified, so checking !isVerified first would
        // give them the unauthorized message and the wrong link. A verified user matches neither
        // branch, and the error view stays gone.
        when {
            userStatus.isTemporaryUser -> {
                errorTextView.setText(R.string.identifier_code_login_not_set_error)
                // The text was set on the line above, so the linkable string can be found in it
                // and turned into a link to the login settings URL.
                errorTextView.toLinkable(R.string.identifier_code_login_not_set_error_linkable)
                {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_login_settings))))
                }
            }

            !isVerified -> {
                errorTextView.setText(R.string.identifier_code_unauth_message)
                errorTextView.toLinkable(R.string.identifier_code_unauth_message_linkable)
                {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_verification_email))))
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the store subscriptions from onCreate so that no later value reaches the views of a
        // destroyed activity.
        this.dispose()
    }

    override fun onDialogCancelled(key: String?, extras: Bundle?) {
    }

    override fun onDialogClicked(key: String?, extras: Bundle?, which: Int, isGoogleMailEnabled: Boolean) {
        when (key) {
            DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE -> {
                // Only the positive button of the confirmation dialog generates a code; any other
                // button, or cancelling the dialog, does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    generateStarterPackCodeUseCase.executeWithProgress(ProgressType.DELAYED)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * It lives in the companion, so it takes the activity explicitly to reach its fragment
         * manager; the dialog key routes the answer back to onDialogClicked.
         */
        private fun onGenerateClick(activity: SettingStarterPackActivity, v: View) {
            DialogShortcuts.showDialog(activity.supportFragmentManager
                    , R.string.identifier_code_generate_confirmation
                    , R.string.v8_fragment_setting_starter_confirm_message_using_japan
                    , DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE
            )
        }

        private fun StarterPackCode.isGeneratable(isVerified: Boolean, now: Date): Boolean =
                // 有効な招待コードがない
                // 未認証ユーザではない
                isVerified && !isValid(now)

        private fun StarterPackCode.codeIfValid(now: Date): String =
                if (isValid(now)) code else ""

        /**
         * Used both when showing the dialog and when matching its callback, so these two uses must
         * stay equal.
         */
        private const val DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE = "DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE"
    }

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    // Named apart on the JVM from AutoDisposable's Disposable.autoDispose extensions.
    @JvmName("autoDisposeOne")
    fun autoDispose(disposable: Disposable) {
        autoDisposeDelegate.autoDispose(disposable)
    }

    // Named apart on the JVM from AutoDisposable's Disposable.autoDispose extensions.
    @JvmName("autoDisposeTagged")
    fun autoDispose(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.autoDispose(disposable, tag)
    }

    /**
     * Forwards a null tag to the delegate; onDestroy calls this to end the subscriptions.
     */
    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }

    // 指定部分をURLリンク化する
    private fun TextView.toLinkable(@StringRes linkableTextRes: Int, emphasize: Boolean = false, onClick: () -> Unit) {
        val orgText: String = getString(linkableTextRes)
        // Precondition: the linkable string must occur in the view's current text, so setText has
        // to run first; if indexOf returns -1, the span range is invalid and setSpan throws.
        val start: Int = this.text.indexOf(orgText)
        val end = start + orgText.length
        val spannable = SpannableString(this.text)
        // Bold and color are applied only when emphasize is set, and both calls above pass the
        // default false; the link span below is added in every case.
        if (emphasize) {
            spannable.setSpan(
                    StyleSpan(Typeface.BOLD)
                    , start
                    , end
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.eight_blue))
                    , start
                    , end
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        spannable.setSpan(
                LinkSpan(onClick)
                , start
                , end
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
        // LinkMovementMethod sends taps inside the span to LinkSpan.onClick.
        movementMethod = LinkMovementMethod.getInstance()
        // Turns off again the clickable and long-clickable flags that setting a movement method
        // turns on, leaving the link span as the tap target.
        isClickable = false
        isLongClickable = false
    }

    /**
     * Runs the given action when tapped and draws the linked text underlined.
     */
    private class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }
}
