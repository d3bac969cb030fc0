/*
 * Runs a screen where the user chooses labels to attach to a LabelAttachTarget taken from the
 * launching intent. The two adapters report user actions through the listener callbacks, and each
 * callback forwards to an injected use case. Two store subscriptions keep the done menu item and
 * the clear button in step with the attached labels and the filter text. Pressing done runs
 * updateAttachedLabelUseCase, whose success and error events are observed in onCreate. Every
 * subscription and both adapters are registered with autoDisposeDelegate, which onDestroy
 * disposes, and the labels and filter text are saved and restored across recreation.
 */
package net.dorviria.component.label.ui.attach

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.actionlog.ActionLogger
import app.actionlog.log
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import reactive.filterError
import reactive.observeEvents
import app.label.AttachedLabelsFetcher
import app.label.LabelAttachTargetFetcher
import app.label.LabelByIdCacheFetcher
import app.label.LabelByIdFetcher
import app.label.LabelsByIdsFetcher
import app.label.LabelTextSearcher as UpdateLabelFilterTextUseCase
import scan.ScanMode
import app.label.select.TextView2 as LabelFilterTextStore
import app.label.select.LabelListState
import app.view.UiUtils
import app.dispatch5.UseCase.UseCaseEvent

import net.eightapp.R
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.label.LabelId

class LabelAttachActivity : DaggerAppCompatActivity(), AutoDisposable, CandidateLabelListAdapter.CandidateLabelListener, AttachedLabelListAdapter.AttachedLabelListener {

    /**
     * The intent is read lazily on first use, which is the execute call in onCreate. The !! throws
     * if the intent lacks the extra, so callers must always supply a target.
     */
    private val attachTarget by lazy { intent.getParcelableExtra<LabelAttachTarget>(RECEIVE_KEY_ATTACH_TARGET)!! }
    @Inject
    lateinit var actionLogger: ActionLogger
    /**
     * These AutoDisposable members forward to autoDisposeDelegate. They run only after
     * construction, so declaring the delegate further down is harmless.
     */
    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) { autoDisposeDelegate.add(disposable) }
    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) { autoDisposeDelegate.add(disposable, tag) }
    override fun dispose() { autoDisposeDelegate.dispose(null) }
    override fun dispose(tag: String?) { autoDisposeDelegate.dispose(tag) }
    override fun addChild(child: AutoDisposable) { autoDisposeDelegate.addChild(child) }
    /**
     * Copying the receiver into a local lets the delegate's own autoDispose extension be called
     * inside with(), instead of this override calling itself.
     */
    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose() {
        val disposable = this
        with(autoDisposeDelegate) { disposable.autoDispose() }
    }
    override fun io.reactivex.rxjava3.disposables.Disposable.autoDispose(tag: String?) {
        val disposable = this
        with(autoDisposeDelegate) { disposable.autoDispose(tag) }
    }
    /**
     * Holds every subscription and child registered by this activity until dispose() runs in
     * onDestroy.
     */
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()
    @Inject
    lateinit var candidateLabelListAdapter: CandidateLabelListAdapter
    @Inject
    lateinit var attachedLabelListAdapter: AttachedLabelListAdapter
    @Inject
    lateinit var updateLabelFilterTextUseCase: UpdateLabelFilterTextUseCase
    @Inject
    lateinit var labelFilterTextStore: LabelFilterTextStore
    @Inject
    lateinit var attachLabelUseCase: LabelByIdFetcher
    @Inject
    lateinit var detachLabelUseCase: LabelByIdCacheFetcher
    @Inject
    lateinit var updateAttachedLabelUseCase: AttachedLabelsFetcher
    @Inject
    lateinit var attachedLabelStore: LabelListState
    @Inject
    lateinit var initializeEditingLabelUseCase: LabelAttachTargetFetcher
    @Inject
    lateinit var updateEditingLabelUseCase: LabelsByIdsFetcher
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_attach)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.add_my_tag)
        // Seeds the editing state from the target before the lists are bound. Any saved state
        // restored later in onRestoreInstanceState replaces it.
        initializeEditingLabelUseCase.execute(attachTarget)
        findViewById<RecyclerView>(R.id.attached_label_list).run {
            adapter = attachedLabelListAdapter
            // addChild ties the adapter's own subscriptions to this activity's disposal.
            addChild(attachedLabelListAdapter)
        }
        findViewById<RecyclerView>(R.id.candidate_label_list).run {
            adapter = candidateLabelListAdapter
            addChild(candidateLabelListAdapter)
        }
        // Setting the filter text to empty also hides this button, through the filter-text
        // observer below.
        findViewById<ImageView>(R.id.clear_button).setOnClickListener { updateLabelFilterTextUseCase.execute("") }
        // Close the screen once the attached labels have been saved
        updateAttachedLabelUseCase.observeEvents().filter { it is UseCaseEvent.Success<*> }
            .subscribe({ finish() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).autoDispose()
        // Error events may arrive off the main thread, so the Toast is posted to the main looper.
        updateAttachedLabelUseCase.observeEvents().filterError().subscribe({
            val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
            Handler(Looper.getMainLooper()).post { Toast.makeText(this@LabelAttachActivity, message, Toast.LENGTH_SHORT).show() }
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).autoDispose()
        // Each change to the attached labels invalidates the menu, so onPrepareOptionsMenu
        // re-evaluates whether done is enabled. The explicit LambdaObserver is itself the
        // Disposable that gets auto-disposed.
        val attachedLabelObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<List<LabelId>>({ invalidateOptionsMenu() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        attachedLabelStore.observeChanges().subscribe(attachedLabelObserver)
        attachedLabelObserver.autoDispose()
        // For example, text "ab" shows the clear button and "" hides it.
        val filterTextObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<String>({ text ->
            findViewById<ImageView>(R.id.clear_button).visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        labelFilterTextStore.observeChanges().subscribe(filterTextObserver)
        filterTextObserver.autoDispose()
    }public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_label_attach, menu)
        return super.onCreateOptionsMenu(menu)
    }public override fun onDestroy() {
        super.onDestroy()
        // Releases all store subscriptions and both adapters' registrations after the superclass
        // teardown.
        dispose()
    }public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> finish().let{ true }
            R.id.done -> {
                // Logs a code chosen by the kind of target, and for FenbeRa also by its scan mode,
                // before the save starts. The two QUICK modes share one code.
                when (val target = attachTarget) {
                    is LabelAttachTarget.Person -> actionLogger.logIntCode(999020023)
                    is LabelAttachTarget.FenbeRa -> {
                        when (target.cardScanType) {
                            ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> actionLogger.logIntCode(999011001)
                            ScanMode.SEQUENTIAL -> actionLogger.logIntCode(999012001)
                        }
                    }
                }
                // A success closes the screen
                // through the subscription in onCreate, and a failure shows a toast and leaves it
                // open.
                updateAttachedLabelUseCase.execute(attachTarget)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }public override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Done is enabled only when at least one label is attached. An empty list greys it out, so
        // an empty save can't be started from the menu.
        menu?.findItem(R.id.done)?.run { isEnabled = attachedLabelStore.getValue().isNotEmpty() }
        return super.onPrepareOptionsMenu(menu)
    }public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onCreate, so the restored labels and filter text override what
        // initializeEditingLabelUseCase seeded. Each array element is cast back to LabelId,
        // matching how onSaveInstanceState wrote it.
        savedInstanceState.getParcelableArray(SAVE_KEY_LABELS)?.let{ v -> updateEditingLabelUseCase.execute(v.map { it as LabelId }) }
        savedInstanceState.getString(SAVE_KEY_FILTER_TEXT)?.let{ updateLabelFilterTextUseCase.execute(it) }
    }public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current attached label ids and filter text. onRestoreInstanceState reads them
        // back under the same keys.
        outState.putParcelableArray(SAVE_KEY_LABELS, attachedLabelStore.getValue().toTypedArray())
        outState.putString(SAVE_KEY_FILTER_TEXT, labelFilterTextStore.getValue())
    }public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result from LabelCreateActivity that carries data. The filter
        // is cleared first, then the newly created label is attached.
        if (requestCode == REQUEST_CODE_CREATE_LABEL && resultCode == RESULT_OK && data != null) {
            updateLabelFilterTextUseCase.execute("")
            attachLabelUseCase.execute(data.getParcelableExtra<LabelId>("RESULT_KEY_CREATED_LABEL_ID")!!)
        }
    }
    /**
     * Called from the candidate list when a label is picked.
     */
    override fun attachLabel(labelId: LabelId) {
        attachLabelUseCase.execute(labelId)
    }
    override fun createNewLabel() {
        // Hands the current filter text to LabelCreateActivity.newIntent. The result returns to
        // onActivityResult under REQUEST_CODE_CREATE_LABEL.
        startActivityForResult(LabelCreateActivity.newIntent(this, labelFilterTextStore.getValue()), REQUEST_CODE_CREATE_LABEL)
    }
    /**
     * Called from the attached list to remove a label.
     */
    override fun detachLabel(labelId: LabelId) {
        detachLabelUseCase.execute(labelId)
    }
    override fun changeFilterText(text: String) {
        // Each keystroke from the candidate list's filter field flows into labelFilterTextStore
        // via this use case, which also drives the clear button's visibility.
        updateLabelFilterTextUseCase.execute(text)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise results from the create-label screen.
         */
        private const val REQUEST_CODE_CREATE_LABEL = 10
        private const val RECEIVE_KEY_ATTACH_TARGET = "RECEIVE_KEY_ATTACH_TARGET"
        private const val SAVE_KEY_LABELS = "SAVE_KEY_LABELS"
        private const val SAVE_KEY_FILTER_TEXT = "SAVE_KEY_FILTER_TEXT"
    }
}
