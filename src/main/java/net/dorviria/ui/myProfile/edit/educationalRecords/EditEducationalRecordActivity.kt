/*
 * Hosts the screen for adding or editing one educational record. It injects its collaborators,
 * builds a presenter over the record editor, and loads a record when the intent carries an id. The
 * presenter asks the screen to open a school-kind list and month pickers; their results are
 * checked against the other date and written back into the editor, and every editor change
 * re-evaluates the Done item. Done either updates an existing record directly or, for a new one,
 * opens a choice dialog whose answer drives the add, my-page add and feed-post use cases, whose
 * success streams close the screen.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.di.ComponentHolder
import app.dispatch5.ProgressType
import app.dispatch5.UseCaseDispatcher
import app.educationalrecord.AddEducationalRecordUseCase
import app.educationalrecord.MyPageAddEducationalRecordUseCase
import app.educationalrecord.PostEducationalRecordUpdateUseCase
import app.educationalrecord.UpdateEducationalRecordUseCase
import app.navigation3.NavigationIntents
import reactive.UseCaseEventStreams as ReactiveExtensions
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.userstatus.UserStatusRepository
import app.view.UiUtils
import career.education.EditingEducationalRecord
import career.education.EducationLevel
import career.education.EducationalRecord
import career.education.EducationalRecordEditor
import career.education.SuggestionList
import career.education.load
import career.education.observe
import career.education.setKind
import career.education.value
import app.userstatus.isJapan
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Serves as the presenter's callbacks and as the listener for every dialog it shows, telling
 * dialogs apart by the tag strings below; subscriptions are held by the auto-dispose delegate and
 * released in onDestroy.
 */
class EditEducationalRecordActivity : EightBaseActivity(), EditEducationalRecordPresenter.PresenterCallbacks, SpinnerDatePickerDialogFragment.Callbacks, AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {
    companion object {
        /**
         * An intent without a record id puts the screen in add mode: the title, the Done behaviour
         * and the absence of a load all follow from recordId being null.
         */
        @JvmStatic
        fun newIntentForCreate(context: Context): Intent = Intent(context, EditEducationalRecordActivity::class.java)

        @JvmStatic
        fun newIntentForEdit(context: Context, recordId: String): Intent =
                Intent(context, EditEducationalRecordActivity::class.java).apply {
                    // Read back lazily by recordId; any non-null value switches the screen to edit
                    // mode.
                    putExtra(RECEIVE_KEY_RECORD_ID, recordId)
                }

        private const val RECEIVE_KEY_RECORD_ID = "RECORD_ID"

        /**
         * These tags identify which dialog a callback belongs to; the two date tags also decide
         * which bound a picked month is checked against.
         */
        private const val TAG_SCHOOL_KIND = "TAG_SCHOOL_KIND"
        private const val TAG_DATE_FROM = "TAG_DATE_FROM"
        private const val TAG_DATE_TO = "TAG_DATE_TO"
        private const val TAG_EDIT_DONE = "TAG_EDIT_DONE"
        private const val TAG_UPDATE_POST = "TAG_UPDATE_POST"
    }

    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var addEducationalRecordUseCase: AddEducationalRecordUseCase
    @Inject lateinit var updateEducationalRecordUseCase: UpdateEducationalRecordUseCase
    @Inject lateinit var postEducationalRecordUpdateUseCase: PostEducationalRecordUpdateUseCase
    @Inject lateinit var myPageAddEducationalRecordUseCase: MyPageAddEducationalRecordUseCase
    @Inject lateinit var schoolSuggestionStore: SuggestionList
    @Inject lateinit var editEducationalRecordStore: EducationalRecordEditor
    @Inject lateinit var userStatusStore: UserStatusRepository
    @Inject lateinit var useCaseDispatcher: UseCaseDispatcher

    /**
     * Read once from the launching intent; null means a new record is being created.
     */
    private val recordId: String? by lazy { intent.getStringExtra(RECEIVE_KEY_RECORD_ID) }
    /**
     * Evaluated once; when true, a record whose kind maps to no known education level cannot be
     * saved.
     */
    private val isJapan: Boolean by lazy { userStatusStore.isJapan }
    /**
     * Assigned in onCreate; Delegates.notNull throws if it is read before that.
     */
    private var presenter: EditEducationalRecordPresenter by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is touched, including the lazy isJapan and the stores
        // passed to the presenter below.
        injectFromAppComponent()
        setContentView(R.layout.activity_edit_educational_record)
        val rootView = findViewById<View>(android.R.id.content)
        UiUtils.setActionBarTitleRes(supportActionBar, true, if (recordId == null) R.string.profile_item_educational_background_add_screen_title else R.string.profile_item_educational_background_editing_screen_title)

        // The presenter binds to the content root, takes this activity as its callbacks and is
        // registered through addChild.
        presenter = EditEducationalRecordPresenter(rootView, editEducationalRecordStore, schoolSuggestionStore, isJapan, this).also {
            addChild(it)
        }
        // Only edit mode loads a record into the editor; in add mode the editor keeps what it
        // holds, and onDestroy clears it when the screen finishes.
        recordId?.let { editEducationalRecordStore.load(it) }

        // A successful update of an existing record just closes the screen, without setting a
        // result.
        ReactiveExtensions.successes(ReactiveExtensions.events(updateEducationalRecordUseCase))
                .subscribe { finish() }
                .autoDispose()
        // After a feed post succeeds, the toast is posted to the main looper and the screen
        // finishes with RESULT_OK.
        ReactiveExtensions.successes(ReactiveExtensions.events(postEducationalRecordUpdateUseCase))
                .toObservable()
                .bindTo(this)
                .subscribe {
                    val message = getString(R.string.profile_item_educational_background_toast_posted)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .autoDispose()
        // Only a my-page add result of 2 leads to the feed-post question; for any other result
        // this subscription does nothing.
        ReactiveExtensions.successes(ReactiveExtensions.events(myPageAddEducationalRecordUseCase))
                .toObservable()
                .bindTo(this)
                .subscribe {
                    // Ask whether to post the update to the feed
                    if (it.result as Int == 2) {
                        // Not cancelable, so the answer comes back as a button through
                        // onDialogClicked under TAG_UPDATE_POST.
                        AlertDialogFragment.Builder().apply {
                            titleId = R.string.profile_item_educational_background_done_feed_post_title_dialog
                            messageId = R.string.profile_item_educational_background_done_feed_post_guide_dialog
                            positiveTextId = R.string.profile_item_educational_background_done_feed_post_yes_dialog
                            negativeTextId = R.string.profile_item_educational_background_done_feed_post_no_dialog
                            cancelable = false
                        }.build().show(supportFragmentManager, TAG_UPDATE_POST)
                    }
                }
                .autoDispose()

        // Each editor change invalidates the menu so that onPrepareOptionsMenu recomputes whether
        // Done is enabled.
        editEducationalRecordStore.observe().subscribe { invalidateOptionsMenu() }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Done is inflated here but enabled or disabled only in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // When menu is null the item is left untouched.
        menu?.findItem(R.id.menu_done)
                ?.apply { isEnabled = canSave(editEducationalRecordStore.value) }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every rule must pass: a Japanese user with a school name and both dates but an UNKNOWN level
     * still gets false, while outside Japan the level is not checked at all.
     */
    private fun canSave(record: EducationalRecord): Boolean = when {
        (isJapan && record.let { EducationLevel.of(it.kind) == EducationLevel.UNKNOWN }) -> false
        record.school.isEmpty() -> false
        record.dateFrom == null -> false
        record.dateTo == null -> false
        else -> true
    }

    /**
     * Collapses a date to a month count so comparisons ignore day and time; March 2020 (MONTH 2)
     * gives 2020 * 12 + 2 = 24242.
     */
    private fun yearMonth(date: Date): Int = Calendar.getInstance(Locale.JAPAN).let {
        it.time = date
        it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Edit mode updates straight away; add mode asks first through the done dialog, whose
            // choice returns under TAG_EDIT_DONE.
            R.id.menu_done -> {
                val record = editEducationalRecordStore.value
                if (recordId == null) {
                    EditEducationalRecordDoneDialogFragment().show(supportFragmentManager, TAG_EDIT_DONE)
                } else {
                    // 既存の学歴を編集するときは、ダイアログ表示なしで直接更新する
                    updateEducationalRecordUseCase.execute(record)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The current kind is not passed on; the list comes from a string array, and the tapped
     * position returns as which under TAG_SCHOOL_KIND.
     */
    override fun editSchoolKind(kind: EducationLevel) {
        AlertDialogFragment.Builder().apply {
            cancelable = true
            itemsId = R.array.edit_educational_record_school_kinds
        }.build().show(supportFragmentManager, TAG_SCHOOL_KIND)
    }

    override fun editDateFrom(date: Date) {
        // The start-month picker gets no upper limit.
        val fragment = SpinnerDatePickerDialogFragment.newInstance(date, false, null)
        supportFragmentManager.beginTransaction()
                .add(fragment, TAG_DATE_FROM)
                .commit()
    }

    override fun editDateTo(date: Date) {
        // Latest end month allowed, in epoch milliseconds: December of the year ten years ahead,
        // so in year Y the picker stops at December of Y + 10.
        val limit = Calendar.getInstance().also {
            it.add(Calendar.YEAR, 10)
            it.set(Calendar.MONTH, Calendar.DECEMBER)
        }.timeInMillis
        val fragment = SpinnerDatePickerDialogFragment.newInstance(date, false, limit)
        supportFragmentManager.beginTransaction()
                .add(fragment, TAG_DATE_TO)
                .commit()
    }

    /**
     * DATE_FROM_TO is the only case handled; it shows an OK dialog with the period message.
     */
    override fun notifyError(errorType: EditEducationalRecordPresenter.ErrorType) {
        when (errorType) {
            EditEducationalRecordPresenter.ErrorType.DATE_FROM_TO -> DialogShortcuts.showOk(
                    supportFragmentManager, R.string.profile_item_educational_background_editing_screen_period_dialog, "")
        }
    }

    /**
     * Both pickers return year and month in the result bundle; a missing bundle or an unknown tag
     * throws.
     */
    override fun onDatePickerDialogClicked(tag: String?, result: Bundle?, which: Int) {
        if (result == null) throw IllegalStateException()
        val year = result.getInt("year")
        val month = result.getInt("month")
        when (tag) {
            TAG_DATE_TO -> {
                // Only year and month are replaced; day and time stay those of the moment the
                // calendar was created.
                val date = Calendar.getInstance(Locale.JAPAN).apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                }.time
                val dateFrom = presenter.currentRecord().dateFrom
                // The end date is compared with the start as full Dates, so day and time take part
                // here, while the start check below compares months only through yearMonth.
                if (dateFrom != null && date < dateFrom) {
                    presenter.callbacks.notifyError(EditEducationalRecordPresenter.ErrorType.DATE_FROM_TO)
                } else {
                    presenter.store.setDateTo(date)
                }
            }
            TAG_DATE_FROM -> {
                val date = Calendar.getInstance(Locale.JAPAN).apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                }.time
                val dateTo = presenter.currentRecord().dateTo
                // Rejected only when the end month is strictly earlier, so equal months pass: a
                // start of March with an end of March is accepted.
                if (dateTo != null && yearMonth(dateTo) < yearMonth(date)) {
                    presenter.callbacks.notifyError(EditEducationalRecordPresenter.ErrorType.DATE_FROM_TO)
                } else {
                    presenter.store.setDateFrom(date)
                }
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onDatePickerDialogCancelled(tag: String?, result: Bundle?) {
    }

    /**
     * which means something different per tag: a list position for the school kind, a choice for
     * the done dialog, and a DialogInterface button for the post question.
     */
    override fun onDialogClicked(tag: String?, result: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            TAG_SCHOOL_KIND -> {
                val index = which
                // Maps the list position to the level with the same index; a position with no
                // match throws, so the string array and the enum indexes must stay aligned.
                val kind = EducationLevel.values().firstOrNull { it.index == index }
                        ?: throw IllegalStateException("index is $index")
                // The suggestion list's kind is set together with the record's kind.
                presenter.schoolSuggestionStore.kind = kind
                presenter.store.setKind(kind)
            }
            // Choice 1 always goes through the my-page add, with the choice passed along; choice 2
            // does so only when the user has a my page.
            TAG_EDIT_DONE -> when (which) {
                1 -> myPageAddEducationalRecordUseCase.execute(
                        editEducationalRecordStore.value as EducationalRecord,
                        which
                )
                2 -> {
                    when {
                        userStatusStore.value.hasMyPage() -> {
                            myPageAddEducationalRecordUseCase.execute(
                                    editEducationalRecordStore.value as EducationalRecord,
                                    which
                            )
                        }
                        else -> {
                            // Without a my page the record is added directly, and the screen
                            // finishes at once without waiting for the add to complete.
                            addEducationalRecordUseCase.execute(editEducationalRecordStore.value)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
            TAG_UPDATE_POST -> when (which) {
                // The editor value is cast to EditingEducationalRecord to obtain the posted record
                // ids, and the post runs with DELAYED progress.
                DialogInterface.BUTTON_POSITIVE -> postEducationalRecordUpdateUseCase.executeWithProgress(
                        (editEducationalRecordStore.value as EditingEducationalRecord).postedRecordIds,
                        ProgressType.DELAYED
                )
                DialogInterface.BUTTON_NEGATIVE -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, result: Bundle?) {
    }

    /**
     * Cleared only when the screen is finishing, so a configuration change keeps the edits in
     * progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
        if (isFinishing) {
            editEducationalRecordStore.clear()
        }
    }
}

/**
 * Fills the screen's injected fields from the app component (the screen was injected by
 * app.di2.AppComponentImpl, a graph the app does not build): the use cases over the profile API
 * and the local store, the graph's record editor, user status, intents and dispatcher.
 */
private fun EditEducationalRecordActivity.injectFromAppComponent() {
    // Each use case is built anew here on the one dispatcher and profile API taken from the
    // component.
    val component = ComponentHolder.getComponent()
    val profileApi = component.api(api.client.ProfileApi::class.java)
    val dispatcher = component.useCaseDispatcher()
    // Kept in a local so that the my-page add below wraps this same add instance.
    val addRecord = AddEducationalRecordUseCase(dispatcher, profileApi, component.realmProvider())
    activityIntentResolver = component.activityIntentResolver
    addEducationalRecordUseCase = addRecord
    updateEducationalRecordUseCase = UpdateEducationalRecordUseCase(dispatcher, profileApi, component.realmProvider())
    postEducationalRecordUpdateUseCase = PostEducationalRecordUpdateUseCase(dispatcher, profileApi)
    // The record editor comes from the component's preferenceStore and is also handed to the
    // my-page add use case.
    editEducationalRecordStore = component.preferenceStore
    myPageAddEducationalRecordUseCase = MyPageAddEducationalRecordUseCase(dispatcher, addRecord, editEducationalRecordStore)
    schoolSuggestionStore = SuggestionList(profileApi)
    // User status, read for isJapan and hasMyPage, comes from the component's fileStorage.
    userStatusStore = component.fileStorage
    useCaseDispatcher = dispatcher
}
