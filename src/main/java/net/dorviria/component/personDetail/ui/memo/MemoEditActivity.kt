/*
 * Lets the user create or edit a text memo for a person, with an optional image. onCreate reads
 * the current memo from memoStore. If one is present, the screen binds an edit layout, with or
 * without that memo's first image memo. If none is present, it binds a create layout, chosen by
 * whether a photo URI extra was passed. The Done item either sends the stored memo back with new
 * text or creates a memo from person id, text and optional image. Success events for either use
 * case arrive through the shared screen state dispatcher, which sets RESULT_OK and closes the
 * screen.
 */
package net.dorviria.component.personDetail.ui.memo

import app.view.applyActionBarDefaults
import android.app.Activity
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
import androidx.appcompat.widget.Toolbar
import app.actionlog.ActionLogger
import app.deeplink.DateFormatter
import app.dispatch.MemoDraftSaveUseCase
import app.dispatch.PostImageTextUseCase
import app.environment.EnvironmentConfig
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import app.zalmevo.ZalmeVo
import app.zalmevo.Memo
import app.zalmevo.MemoSource
import app.keystore.KeyPackageSource
import app.person4.MemoWithPhotoCreator
import app.person4.PersonMemoSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.view.UiUtils
import com.jakewharton.rxbinding4.widget.textChanges
import app.view.ViewUtils
import com.bumptech.glide.Glide
import core.option.None
import core.option.Some
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import scan.MemoDraftStore

class MemoEditActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {
    @get:JvmName("getMemoId\$component_person_detail_eightRelease")
    internal val memoId: MemoId? by lazy {
        intent.getParcelableExtra(RECEIVE_KEY_MEMO_ID)
    }
    
    /**
     * Read only on the create path. The !! throws if the extra is absent, but createIntent always
     * supplies it.
     */
    private val personId: PersonId by lazy { intent.getParcelableExtra(RECEIVE_KEY_PERSON_ID)!! }
    
    /**
     * Null or empty means no image. This drives the create layout choice, the Done enabled state
     * and the image argument of the create call.
     */
    private val photoUri: String? by lazy { intent.getStringExtra(RECEIVE_KEY_PHOTO_URI) }
    
    private val editText by lazy { findViewById<EditText>(R.id.memo_edit) }
    
    private val imageView by lazy { findViewById<ImageView>(R.id.memo_image) }
    
    private val caption by lazy { findViewById<TextView>(R.id.memo_text_caption) }
    
    @Inject
    internal lateinit var useCaseDispatcher: ScreenStateDispatcher
    
    @Inject
    internal lateinit var createMemoUseCase: MemoWithPhotoCreator
    
    @Inject
    internal lateinit var updateMemoUseCase: PersonMemoSource
    
    @Inject
    internal lateinit var actionLogger: ActionLogger
    
    @Inject
    internal lateinit var createFenbeRaZalmeVoUseCase: PostImageTextUseCase
    
    @Inject
    internal lateinit var updateFenbeRaMemoUseCase: MemoDraftSaveUseCase
    
    @Inject
    internal lateinit var repository: MemoDraftStore
    
    @Inject
    internal lateinit var memoStore: MemoSource
    
    @Inject
    internal lateinit var eightImageLoader: ImageLoader2
    
    @Inject
    internal lateinit var environmentConfiguration: EnvironmentConfig
    
    @Inject
    internal lateinit var countryDependentSettings: KeyPackageSource
    
    /**
     * Edit layout for a memo that has an image: the title is the last-update date, and the stored
     * image is loaded into the image view.
     */
    private fun bindEditZalmeVo(memo: Memo, zalmeVo: ZalmeVo) {
        applyActionBarDefaults(
            bar = supportActionBar,
            enableHomeUpIndicator = true,
            title = DateFormatter.format(memo.updatedAt, this)
        )
        editText.setText(memo.text)
        
        ViewUtils.initializeAsImageView(imageView) {
            // 画像をロード
            val target = ProgressImageCallback(R.drawable.no_image_ogp, it as ImageView, null)
            val url = zalmeVo.getImageUrl(environmentConfiguration, ZalmeVo.ImageSize.L)
            // The thumbnail size is in dp, scaled to pixels. For example, width 100 at density 2.0
            // requests 200 px.
            val density = resources.displayMetrics.density
            eightImageLoader.loadSized(
                url,
                target,
                (zalmeVo.thumbnailWidth * density).toInt(),
                (density * zalmeVo.thumbnailHeight).toInt()
            )
        }
        editText.setHint(R.string.people_details_image_memo_create_form_placeholder)
    }
    
    /**
     * Edit layout for a text-only memo: the image and its caption are hidden.
     */
    private fun bindEditMemo(memo: Memo) {
        applyActionBarDefaults(
            bar = supportActionBar,
            enableHomeUpIndicator = true,
            title = DateFormatter.format(memo.updatedAt, this)
        )
        editText.setText(memo.text)
        imageView.visibility = View.GONE
        caption.visibility = View.GONE
    }
    
    /**
     * Create layout for an image memo: the picked local photo URI is shown directly, with no
     * sizing.
     */
    private fun bindCreateZalmeVo() {
        applyActionBarDefaults(
            bar = supportActionBar,
            enableHomeUpIndicator = true,
            title = getString(R.string.people_details_image_memo_create_navigation_bar)
        )
        editText.setHint(R.string.people_details_image_memo_create_form_placeholder)
        Glide.with(this)
            .load(photoUri)
            .into(imageView)
    }
    
    /**
     * Create layout for a plain memo. Unlike the image layouts, it sets no hint.
     */
    private fun bindCreateMemo() {
        applyActionBarDefaults(
            bar = supportActionBar,
            enableHomeUpIndicator = true,
            title = getString(R.string.people_details_memo_add_Android)
        )
        imageView.visibility = View.GONE
        caption.visibility = View.GONE
    }
    
    override fun finish() {
        super.finish()
        // The override runs after super.finish so it replaces the default exit transition.
        if (isFromMemoDetail()) {
            // アニメーションなし
            overridePendingTransition(0, 0)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memo_edit)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        
        // The layout choice depends on the store's value at creation time. onOptionsItemSelected
        // reads the store again when Done is pressed.
        val memo = memoStore.getValue()
        when (memo) {
            is Some -> {
                val zalmeVo = memo.value.imageMemos.firstOrNull()
                if (zalmeVo == null)
                    bindEditMemo(memo.value)
                else
                    bindEditZalmeVo(memo.value, zalmeVo)
            }
            is None ->
                if (photoUri.isNullOrEmpty())
                    bindCreateMemo()
                else
                    bindCreateZalmeVo()
        }
        
        // Puts the cursor after any prefilled text.
        editText.setSelection(editText.text.toString().length)
        // Each text change, including the initial value RxBinding emits on subscribe, calls
        // invalidateOptionsMenu. That makes onPrepareOptionsMenu recompute whether Done is
        // enabled.
        editText.textChanges()
            .subscribe { invalidateOptionsMenu() }
            .autoDispose()
        
        // 新規メモ作成
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == createMemoUseCase }
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .doAfterNext {
                // The dispatcher is shared, so the filters keep only success events whose use case
                // equals the injected create instance. doAfterNext runs after the subscriber, so
                // setResult and finish come first. The toast is then posted to the main looper.
                val message = getString(R.string.people_details_memo_add_toast)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        this,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }.autoDispose()
        
        // メモ更新
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == updateMemoUseCase }
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .doAfterNext {
                // This is the same sequence as the create flow, matched against the update use
                // case, with its own toast text.
                val message = getString(R.string.people_details_memo_update_toast)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        this,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }.autoDispose()
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_memo_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the text-change and dispatcher subscriptions registered with autoDispose.
        dispose()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.done -> {
                // This looks up the same view that the editText property holds.
                val memoEdit = findViewById<EditText>(R.id.memo_edit)
                // If a memo is stored, it is updated by copying it with only the text replaced.
                // Otherwise a new memo is created. The screen closes only when the dispatcher
                // reports success.
                when (val memo = memoStore.getValue()) {
                    is Some -> updateMemoUseCase.executeWithProgress(
                        memo.value.copy(
                            text = memoEdit.text.toString()
                        ),
                        ProgressType.DELAYED
                    )
                    None -> {
                        actionLogger.logIntCode(999020025)
                        // Null or empty photoUri becomes None. Any other string becomes Some of
                        // the parsed Uri.
                        val imageUri = photoUri
                            .takeIf { !it.isNullOrEmpty() }
                            ?.let { Some(Uri.parse(it)) }
                            ?: None
                        // The second code is logged only for image memos, so an image create logs
                        // both codes.
                        if (imageUri is Some) {
                            // image memo
                            actionLogger.logIntCode(999020037)
                        }
                        createMemoUseCase.executeWithProgress(
                            arg1 = personId,
                            arg2 = memoEdit.text.toString(),
                            arg3 = imageUri,
                            progressType = ProgressType.ALL
                        )
                    }
                }
                
                return true
            }
        }
        
        return super.onOptionsItemSelected(item)
    }
    
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Done stays enabled with empty text only when a photo URI was passed. For example,
        // clearing the text of a plain memo disables it, while an image create with no text keeps
        // it enabled.
        menu.findItem(R.id.done).isEnabled =
            editText.text.isNotEmpty() || !photoUri.isNullOrEmpty()
        return super.onPrepareOptionsMenu(menu)
    }
    
    private fun isFromMemoDetail() = memoId != null
    
    companion object {
        private const val RECEIVE_KEY_MEMO_ID = "RECEIVE_KEY_MEMO_ID"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"
        
        /**
         * Builds the launch intent with the person id and a photo URI, which may be null. The
         * result is an edit or create screen depending on memoStore, not on this intent.
         */
        fun createIntent(
            context: Context?,
            personId: PersonId,
            uri: String?
        ) = Intent(context, MemoEditActivity::class.java)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
                .putExtra(RECEIVE_KEY_PHOTO_URI, uri)
    }
}
