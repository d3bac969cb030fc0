/*
 * Shows an editor for a memo, optionally with one image, prefills it from Intent extras, and saves
 * the edited text through one of three use cases when the done menu item is pressed. Intent extras
 * are read lazily into properties. bind fills the views from a MemoDraft extra if one is present,
 * and otherwise from the text and photo URI extras. On done, a non-null photo URI leads to
 * updating or creating an image memo, and any other case saves a new MemoDraft. Subscriptions made
 * in onCreate watch the dispatcher's state flow for each use case, show a toast and finish the
 * screen; onDestroy disposes them.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import app.actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.dispatch.MemoDraftSaveUseCase
import app.dispatch.PostImageTextUseCase
import app.dispatch.UpdateTextMemoUseCase
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.deeplink.ImageScaler
import net.eightapp.R
import net.dorviria.domain.memo.MemoDraft
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import scan.ScanMode
import app.view.applyActionBarDefaults
import app.view.setVisible
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import java.util.UUID
import javax.inject.Inject

/**
 * 名刺取り込み時に作成したメモを再編集する画面
 * 再編集時の処理は、名刺の状態で更新or作成を判別して処理する。
 */
class MemoDraftEditActivity: DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {

        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"
        private const val RECEIVE_KEY_MEMO_TEXT = "RECEIVE_KEY_MEMO_TEXT"
        private const val RECEIVE_IMAGE_MEMO_POSITION = "RECEIVE_IMAGE_MEMO_POSITION"
        private const val RECEIVE_TARGET_MEMO_ADD = "RECEIVE_TARGET_MEMO_ADD"
        private const val RECEIVE_KEY_MEMO_DRAFT = "RECEIVE_KEY_MEMO_DRAFT"

        /**
         * The position extra is written only for Some, so the receiver can tell a missing position
         * apart from a real one through hasExtra. The scan mode travels as a Serializable and is
         * cast back on read.
         */
        fun createIntent(context: Context, text: String, photoUri: String?, position: Option<Int>, cardScanType: ScanMode): Intent {
            val intent = Intent(context, MemoDraftEditActivity::class.java)
                .putExtra(RECEIVE_KEY_MEMO_TEXT, text)
                .putExtra(RECEIVE_KEY_PHOTO_URI, photoUri)
                .putExtra(RECEIVE_TARGET_MEMO_ADD, cardScanType)
            return when (position) {
                is Some -> intent.putExtra(RECEIVE_IMAGE_MEMO_POSITION, position.value)
                is None -> intent
            }
        }
    }

    /**
     * Null here means a text-only save when done is pressed. An empty string still takes the
     * image-save path, but bind keeps the image hidden.
     */
    private val photoUri: String? by lazy {
        intent.getStringExtra(RECEIVE_KEY_PHOTO_URI)
    }

    private val memoText: String by lazy {
        intent.getStringExtra(RECEIVE_KEY_MEMO_TEXT)!!
    }

    private val memoDraft: MemoDraft? by lazy {
        intent.getParcelableExtra<MemoDraft?>(RECEIVE_KEY_MEMO_DRAFT)
    }

    /**
     * hasExtra is checked first because the default 0 of getIntExtra cannot be told apart from a
     * real position 0. For example, an extra of 0 gives Some(0), and no extra gives None.
     */
    private val zalmeVoPosition: Option<Int> by lazy {
        if (intent.hasExtra(RECEIVE_IMAGE_MEMO_POSITION))
            intent.getIntExtra(RECEIVE_IMAGE_MEMO_POSITION, 0).toOption()
        else
            None
    }

    /**
     * Lazy, so the extra is first read and cast only when done is pressed and an action id is
     * logged.
     */
    private val scanType: ScanMode by lazy {
        intent.getSerializableExtra(RECEIVE_TARGET_MEMO_ADD) as ScanMode
    }

    /**
     * The three use-case instances are also the keys that the isXxxEvent filters compare
     * dispatcher events against.
     */
    @Inject internal lateinit var updateFenbeRaMemoUseCase: MemoDraftSaveUseCase
    @Inject internal lateinit var updateFenbeRaZalmeVoUseCase: UpdateTextMemoUseCase
    @Inject internal lateinit var createFenbeRaZalmeVoUseCase: PostImageTextUseCase
    @Inject internal lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject internal lateinit var actionLogger: ActionLogger

    private fun bind() {
        val memoEditText = findViewById<EditText>(R.id.memo_edit)
        val imageView = findViewById<ImageView>(R.id.memo_image)
        val textCaption = findViewById<TextView>(R.id.memo_text_caption)

        memoDraft?.let { memoDraft ->
            memoEditText.setText(memoDraft.text)

            // Only the first entry of imageMemos is shown, even when the draft holds several.
            if (memoDraft.imageMemos.isEmpty()) {
                imageView.setVisible(false)
            } else {
                val zalmeVo = memoDraft.imageMemos[0]
                imageView.setVisible(true)
                imageView.setImageBitmap(ImageScaler.decodeScaledBitmap(contentResolver, Uri.parse(zalmeVo.path), imageView.measuredWidth))
            }

        } ?: let {
            // Used when no MemoDraft extra exists. The image starts hidden and is shown only for a
            // non-empty photo URI.
            imageView.setVisible(false)
            memoEditText.setText(memoText)
            photoUri?.let { uri ->
                if (uri.isNotEmpty()) {
                    imageView.setVisible(true)
                    imageView.setImageBitmap(
                        ImageScaler.decodeScaledBitmap(contentResolver,
                        Uri.parse(uri),
                        imageView.measuredWidth)
                    )
                }
            }
        }
        // Puts the cursor at the end of the prefilled text.
        memoEditText.setSelection(memoEditText.text.toString().length)

        // Visibility as set above chooses between the image-memo title and hint and the text-memo
        // title. The caption is hidden only in the text-only case.
        if (imageView.visibility == View.VISIBLE) {
            supportActionBar.applyActionBarDefaults(true, getString(R.string.people_details_image_memo_create_navigation_bar))
            memoEditText.setHint(R.string.people_details_image_memo_create_form_placeholder)
        } else {
            supportActionBar.applyActionBarDefaults(true, getString(R.string.people_details_memo_add_Android))
            textCaption.setVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memo_draft_edit)

        setSupportActionBar(findViewById(R.id.tool_bar))

        // Must run after setContentView and setSupportActionBar, because it looks up views and
        // configures supportActionBar.
        bind()

        //  ---------------------------------------------------
        //  テキストメモ保存の結果onSuccess
        //  ---------------------------------------------------
        useCaseDispatcher
            .stateFlow()
            .filter(::isUpdateMemoEvent)
            .doOnNext(::showUpdateMemoToast)
            .subscribe(::finishOnDone)
            .run {
                // Ties the subscription to the AutoDisposeDelegate so that dispose() in onDestroy
                // releases it.
                autoDispose()
            }

        //  ---------------------------------------------------
        //  画像付きメモ保存の結果onSuccess
        //  ---------------------------------------------------
        useCaseDispatcher
            .stateFlow()
            .filter(::isCreateZalmeVoEvent)
            .doOnNext(::showAddMemoToast)
            .subscribe(::finishOnDone)
            .run {
                autoDispose()
            }

        // Completion of an update to an existing image memo, which happens when a position was
        // passed in. It shows the same update message as the text-memo case.
        useCaseDispatcher
            .stateFlow()
            .filter(::isUpdateZalmeVoEvent)
            .doOnNext(::showUpdateMemoToastFromImage)
            .subscribe(::finishOnDone)
            .run {
                autoDispose()
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_memo_draft_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all three state-flow subscriptions, so no toast or finish is triggered after
        // the activity is destroyed.
        dispose()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Done is enabled on every menu preparation, even when the text is empty.
        menu.findItem(R.id.done).isEnabled = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.done -> {
                // Reads the current EditText content. This local shadows the memoText property,
                // which holds only the initial extra.
                val memoText = findViewById<EditText>(R.id.memo_edit).text ?: ""

                // Routing: a photo URI plus Some(2) calls update with position 2, a photo URI with
                // None calls create with the parsed URI, and no URI saves a text draft.
                if (photoUri != null) {
                    actionLogger.logIntCode(completedEditZalmeVoActionId(scanType))

                    if (zalmeVoPosition is Some) {
                        updateFenbeRaZalmeVoUseCase.executeWithProgress(zalmeVoPosition.getOrThrow(), memoText.toString(), ProgressType.ALL)
                    } else {
                        createFenbeRaZalmeVoUseCase.executeWithProgress(
                            memoText.toString(),
                            Uri.parse(photoUri),
                            ProgressType.ALL)
                    }
                } else {

                    // The text path logs its own action id and runs execute without a progress
                    // type, unlike the image paths.
                    actionLogger.logIntCode(completedEditTextMemoActionId(scanType))
                    updateFenbeRaMemoUseCase.execute(
                        MemoDraft(
                            id = UUID.randomUUID(),
                            text = memoText.toString()
                        )
                    )
                }
            }
        }
        // Done also falls through to the superclass result instead of returning true itself.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Matches by use-case equality, so each of the three streams reacts only to events from its
     * own injected instance.
     */
    private fun isUpdateMemoEvent(useCaseEvent: UseCaseEvent): Boolean {
        return useCaseEvent.useCase == updateFenbeRaMemoUseCase
    }

    private fun showUpdateMemoToast(success: UseCaseEvent) {
        val message = getString(R.string.people_details_memo_update_toast)
        // Posts to the main looper, so the Toast is created on the main thread whichever thread
        // delivers the event.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this,
                message,
                Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun showUpdateMemoToastFromImage(success: UseCaseEvent) {
        val message = getString(R.string.people_details_memo_update_toast)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this,
                message,
                Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun isUpdateZalmeVoEvent(useCaseEvent: UseCaseEvent): Boolean {
        return useCaseEvent.useCase == updateFenbeRaZalmeVoUseCase
    }

    private fun showAddMemoToast(success: UseCaseEvent) {
        val message = getString(R.string.people_details_memo_add_toast)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this,
                message,
                Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun isCreateZalmeVoEvent(useCaseEvent: UseCaseEvent): Boolean {
        return useCaseEvent.useCase == createFenbeRaZalmeVoUseCase
    }

    /**
     * Runs after the doOnNext toast has been posted. The posted Toast uses this activity as its
     * context even though the activity is finishing.
     */
    private fun finishOnDone(success: UseCaseEvent) {
        finish()
    }

    private fun completedEditTextMemoActionId(scanMode: ScanMode): Int {
        // QUICK and QUICK_INTERNATIONAL share one logging code and SEQUENTIAL has another. The
        // when covers every listed mode, so adding a ScanMode value requires a new branch here.
        return when (scanMode) {
            ScanMode.QUICK,
            ScanMode.QUICK_INTERNATIONAL -> 999011101
            ScanMode.SEQUENTIAL -> 999012101
        }
    }

    private fun completedEditZalmeVoActionId(scanMode: ScanMode): Int {
        // Same mode grouping as the text-memo ids, with separate codes for the image-memo save.
        return when (scanMode) {
            ScanMode.QUICK,
            ScanMode.QUICK_INTERNATIONAL -> 999011201
            ScanMode.SEQUENTIAL -> 999012201
        }
    }
}
