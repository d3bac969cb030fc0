/*
 * Shows a received virtual card from a required parcelable extra and lets the user send a return
 * request for that card's token id through the injected use case. One stream of
 * ReturnedCardButtonState drives the send button's look, the progress bar and the close button
 * together, so while the state is PROGRESS closing by button is disabled. The use case's success
 * events open a confirmation popup, and its ReturnWelrerioVirtualCardException errors open an
 * alert with the error text. Leaving goes through close(), which asks for confirmation until the
 * send button has been tapped once. The tapped flag survives recreation through the saved instance
 * state.
 */
package net.dorviria.component.main.ui.main.welrerioVirtualCard

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.main.domain.main.welrerioVirtualCard.ReturnWelrerioVirtualCardException
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived
import net.dorviria.domain.user.UserIcon
import returncard.ReturnedCardButtonState
import meldetra.MeldeTraExchangeUseCase as WelrerioTokenRepository
import app.webview.ValueSource
import rxinterop.toObservable
import app.deeplink.SearchTextNormalizer
import app.view.CardImageLoader
import app.view.setStartDrawable
import app.view.setVisible
import reactive.filterError
import reactive.observeEvents
import reactive.filterSuccess
import app.factory.UserIconBinder

/**
 * DialogCallbacks brings the button result of the DIALOG_CLOSE confirmation back into
 * onDialogClicked. Subscriptions passed to autoDispose() go to the delegate, and dispose() is
 * called in onDestroy and before each finish().
 */
class WelrerioVirtualCardReceivedActivity : DaggerAppCompatActivity(),
        AutoDisposable by AutoDisposeDelegate(),
        AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val ARGUMENT_KEY_RECEIVED_INFO = "ARGUMENT_KEY_RECEIVED_INFO"
        private const val DIALOG_TAG_RETURNED_CARD = "DIALOG_TAG_RETURNED_CARD"
        private const val STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED = "STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED"
        private const val DIALOG_CLOSE = "DIALOG_CLOSE"
    }

    @Inject
    lateinit var cardImageLoader: CardImageLoader
    @Inject
    lateinit var userIconImageBinder: UserIconBinder
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var returnWelrerioVirtualCardUseCase: WelrerioTokenRepository
    @Inject
    lateinit var returnedCardButtonStateStore: ValueSource<ReturnedCardButtonState>

    /**
     * This turns true on the first tap of the send button and is never reset, so from then on
     * close() finishes without asking. onCreate restores it from the bundle and
     * onSaveInstanceState writes it back, so recreating the activity keeps it.
     */
    private var isOnceSendCardButtonTapped: Boolean = false

    /**
     * The extra is required: the !! throws a NullPointerException if the activity is started
     * without ARGUMENT_KEY_RECEIVED_INFO.
     */
    private val receivedInfo by lazy {
        intent.getParcelableExtra<WelrerioVirtualCardReceived.ReceivedInfo>(ARGUMENT_KEY_RECEIVED_INFO)!!
    }
    /**
     * These views are looked up lazily, so none of them may be used before setContentView runs in
     * onCreate.
     */
    private val message by lazy { findViewById<TextView>(R.id.message) }
    private val userIcon by lazy { findViewById<CircleImageView>(R.id.user_icon) }
    private val name by lazy { findViewById<TextView>(R.id.name) }
    private val companyName by lazy { findViewById<TextView>(R.id.company_name) }
    private val departmentAndTitle by lazy { findViewById<TextView>(R.id.department_and_title) }
    private val cardImage by lazy { findViewById<DorviRiaView>(R.id.card_image) }
    private val sendCardButton by lazy { findViewById<ConstraintLayout>(R.id.send_card_button) }
    private val sendCardButtonText by lazy { findViewById<TextView>(R.id.send_card_button_text) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.progress) }
    private val closeButton by lazy { findViewById<View>(R.id.close_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welrerio_virtual_card_received)

        // On a first launch the bundle is null, so the flag starts as false.
        isOnceSendCardButtonTapped = savedInstanceState?.getBoolean(STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED) ?: false

        val receivedInfo = receivedInfo
        bindReceivedInfo(receivedInfo)

        // The button's state (its current one first: the store gives only changes), then every
        // change, updates the send button, the progress bar and the close button together.
        returnedCardButtonStateStore.toObservable()
                .subscribe {
                    bindSendCardButton(it)
                    bindProgress(it)
                    bindCloseButton(it)
                }.autoDispose()

        // The success and error streams are both bound with bindTo(this). On success the popup is
        // tagged DIALOG_TAG_RETURNED_CARD and its OK handler is empty.
        returnWelrerioVirtualCardUseCase
                .observeEvents()
                .filterSuccess()
                .toObservable()
                .bindTo(this)
                .subscribe {
                    PopupDialogFragment.create(
                        R.layout.dialog_fragment_returned_card,
                        R.id.button_ok,
                        onButtonClick = {}
                    ).show(supportFragmentManager, DIALOG_TAG_RETURNED_CARD)
                }.autoDispose()

        returnWelrerioVirtualCardUseCase
                .observeEvents()
                .filterError()
                .toObservable()
                .bindTo(this)
                .subscribe {
                    val throwable = it.throwable
                    if (throwable is ReturnWelrerioVirtualCardException) {
                        // Marking the error as handled only for ReturnWelrerioVirtualCardException
                        // means other error types are left unhandled here and show no dialog.
                        it.handled = true
                        AlertDialogFragment.Builder()
                                .apply {
                                    titleId = R.string.common_connection_error_title
                                    message = throwable.errorMessage
                                    positiveTextId = R.string.common_action_ok
                                }
                                .build().show(supportFragmentManager, "")
                    }
                }.autoDispose()

        // This is logged on every onCreate, so it is logged again after a recreation.
        actionLogger.logIntCode(142002001)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The back key is routed through close() instead of the default finish, so the same
     * confirmation rule applies as for the close button.
     */
    override fun onBackPressed() {
        close()
    }

    /**
     * Only the positive button of the DIALOG_CLOSE dialog finishes the activity. The negative
     * button and dialogs with other tags, such as the error alert shown with an empty tag, fall
     * through and do nothing.
     */
    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        if (tag == DIALOG_CLOSE && which == DialogInterface.BUTTON_POSITIVE) {
            dispose()
            finish()
        }
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED, isOnceSendCardButtonTapped)
    }

    /**
     * For example, if the send button was never tapped, the flag is false and the confirmation
     * dialog appears. After one tap, even one whose request then failed, the activity disposes and
     * finishes at once.
     */
    private fun close() {
        if (isOnceSendCardButtonTapped) {
            dispose()
            finish()
        } else {
            AlertDialogFragment.Builder()
                    .apply {
                        messageId = R.string.welrerio_virtual_card_received_close_dialog_description
                        positiveTextId = R.string.common_action_ok
                        negativeTextId = R.string.common_action_cancel
                    }.build().show(supportFragmentManager, DIALOG_CLOSE)
        }
    }

    private fun bindReceivedInfo(info: WelrerioVirtualCardReceived.ReceivedInfo) {
        val card = info.virtualCard
        val ownerName = card.fullName
        // An empty fullName makes takeIf return null, which selects the no-name title. A name such
        // as "A" is put into the formatted title instead.
        message.text = ownerName.takeIf(String::isNotEmpty)?.let {
            getString(R.string.welrerio_virtual_card_received_title, it)
        } ?: getString(R.string.welrerio_virtual_card_received_title_no_name)

        // The icon view is hidden only when there are no profile bytes. If the bytes exist but
        // decodeByteArray returns null, the view stays visible and is bound with UserIcon.NoImage.
        userIcon.setVisible(card.profileImageByteArray != null)
        val icon = card.profileImageByteArray
                ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                ?.let(UserIcon::Bitmap)
                ?: UserIcon.NoImage
        userIconImageBinder.bindIcon(userIcon, icon, null)

        name.text = card.fullName
        companyName.text = card.companyName
        departmentAndTitle.text = SearchTextNormalizer.concat(this, card.department, card.title, " ")

        // The front image bytes are used directly without a null check. Bytes that cannot be
        // decoded give a null bitmap, which is passed on to setImageBitmap.
        val bitmap = card.frontCardImageByteArray.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        cardImage.setImageBitmap(bitmap)

        // The flag is set before execute, so even a request that fails lets the user close later
        // without confirmation.
        sendCardButton.setOnClickListener {
            actionLogger.logIntCode(142002002)
            isOnceSendCardButtonTapped = true
            returnWelrerioVirtualCardUseCase.execute(info.tokenId)
        }
    }

    /**
     * The enabled state, background, text colour, typeface, label and start drawable all come from
     * the state. When textResId.get() is null, the label text is set to null.
     */
    private fun bindSendCardButton(state: ReturnedCardButtonState) {
        with(sendCardButton) {
            isEnabled = state.isEnable
            setBackgroundResource(state.backgroundResId)
        }
        with(sendCardButtonText) {
            setTextColor(ContextCompat.getColor(this@WelrerioVirtualCardReceivedActivity, state.textColorResId))
            typeface = state.typeface
            text = state.textResId.get()?.let(::getString)
            setStartDrawable(state.drawableResId)
        }
    }

    /**
     * The progress bar is shown only in PROGRESS and is removed from layout (GONE) in every other
     * state.
     */
    private fun bindProgress(state: ReturnedCardButtonState) {
        progress.visibility = when (state) {
            ReturnedCardButtonState.PROGRESS -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * This runs on every state change, and each call sets a new click listener that replaces the
     * previous one. The button is disabled only while the state is PROGRESS.
     */
    private fun bindCloseButton(state: ReturnedCardButtonState) {
        closeButton.isEnabled = when (state) {
            ReturnedCardButtonState.PROGRESS -> false
            else -> true
        }
        closeButton.setOnClickListener {
            actionLogger.logIntCode(142002003)
            close()
        }
    }
}
