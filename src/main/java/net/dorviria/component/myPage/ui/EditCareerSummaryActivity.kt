/*
 * Runs a screen for editing the career summary text, with the injected binder holding that text
 * and an isChanged flag. onCreate links the text field to the binder in both directions and
 * rebuilds the menu whenever isChanged flips, so the Done item is enabled only while there are
 * changes. Up or back with changes opens a cancel dialog; without changes it logs and closes. Done
 * either saves at once or first asks whether to also post. The save result comes back through
 * SummaryUpdater's event stream, which logs, shows a toast and finishes; the launchFrom extra
 * decides which int codes are logged on save and on close.
 */
package net.dorviria.component.myPage.ui

import app.view.UiUtils.setActionBarTitleRes
import app.actionlog.ActionLogger
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.mypage.EditCareerSummaryBinder as ExampleViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import net.dorviria.ui.profile.EditCareerSummaryActivityLaunchFrom
import core.option.Option
import reactive.observeEvents
import app.domain.usecase.SummaryUpdater
import app.actionlog.sendIntCode

/**
 * Subscriptions marked autoDispose are collected by the AutoDisposeDelegate and released together
 * by dispose() in onDestroy.
 */
class EditCareerSummaryActivity :
  DaggerAppCompatActivity(),
  AlertDialogFragment.DialogCallbacks,
  ExampleViewModel.Navigator,
  AutoDisposable by AutoDisposeDelegate() {

  companion object {
    private const val RECEIVE_KEY_LAUNCH_FROM = "RECEIVE_KEY_LAUNCH_FROM"
    private const val RECEIVE_UPDATE_ACTION_LOG = "RECEIVE_ACTION_LOG"
    private const val DIALOG_TAG_POST_UPDATE = "DIALOG_TAG_POST_UPDATE"
    private const val DIALOG_TAG_CANCEL = "DIALOG_TAG_CANCEL"

    /**
     * Only the launch source is stored here, so onEditResultReceived logs its default string
     * resource after a save.
     */
    @JvmStatic
    fun createIntentFromNewPersonalArea(context: Context): Intent =
      Intent(context, EditCareerSummaryActivity::class.java).apply {
        putExtra(
          RECEIVE_KEY_LAUNCH_FROM,
          EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION
        )
      }

    @JvmStatic
    fun createIntentFromUpdatePersonalArea(context: Context): Intent =
      Intent(context, EditCareerSummaryActivity::class.java).apply {
        putExtra(
          RECEIVE_KEY_LAUNCH_FROM,
          EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION
        )
      }

    /**
     * When actionLogId is empty, a null is stored under the log key, and getIntExtra then returns
     * the default resource in onEditResultReceived.
     */
    @JvmStatic
    fun newIntent(
      context: Context,
      launchFrom: EditCareerSummaryActivityLaunchFrom,
      actionLogId: Option<Int>
    ): Intent =
      Intent(context, EditCareerSummaryActivity::class.java).apply {
        putExtra(RECEIVE_UPDATE_ACTION_LOG, actionLogId.getOrNull())
        putExtra(RECEIVE_KEY_LAUNCH_FROM, launchFrom)
      }
  }

  @Inject
  lateinit var actionLogger: ActionLogger

  @Inject
  lateinit var updateCareerSummaryUseCase: SummaryUpdater

  @Inject
  lateinit var activityIntentResolver: NavigationIntents

  @Inject
  lateinit var binder: ExampleViewModel

  /**
   * Each of the three factories puts this extra. If it were missing, the cast of null to a
   * non-null type would throw on first use.
   */
  private val launchFrom: EditCareerSummaryActivityLaunchFrom by lazy {
    intent.getSerializableExtra(RECEIVE_KEY_LAUNCH_FROM) as EditCareerSummaryActivityLaunchFrom
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    addChild(binder)
    setContentView(R.layout.activity_edit_career_summary)
    setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

    val view = findViewById<View>(android.R.id.content)

    // Connects the editor views to the binder; these subscriptions belong to the binder
    val editText = view.findViewById<EditText>(R.id.edit_career_summary)
    // take(1) fills the field once with the stored summary. Later store updates do not overwrite
    // what the user types.
    binder.disposables.add(
      binder.careerSummaryStore.observe()
        .map { it.careerSummary }
        .take(1)
        .subscribe { editText.setText(it) }
    )
    // Every text change, including the one from setText above, is passed to the binder, which
    // keeps careerSummary and isChanged current.
    binder.disposables.add(
      editText.textChanges()
        .subscribe { binder.onCareerSummaryChanged(it) }
    )
    view.findViewById<TextView>(R.id.exampleButton).setOnClickListener { binder.onExampleClicked() }

    // distinctUntilChanged limits menu rebuilds to real flips of the flag. onPrepareOptionsMenu
    // then reads the new value.
    binder.isChanged
      .distinctUntilChanged()
      .subscribe { invalidateOptionsMenu() }
      .autoDispose()

    setActionBarTitleRes(
      supportActionBar,
      true,
      R.string.profile_item_background_career_info_editing_screen_navigationbar_title
    )

    // Only success events reach onEditResultReceived. Any other event from the use case is ignored
    // by this screen.
    updateCareerSummaryUseCase.observeEvents()
      .filter { it is UseCase.UseCaseEvent.Success<*> }
      .subscribe { onEditResultReceived(it) }
      .autoDispose()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_edit_done, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    val doneItem = menu.findItem(R.id.menu_done)
    doneItem?.let {
      // value!! needs isChanged to already hold a value when the menu is prepared, otherwise it
      // throws. The same holds for the checks in onOptionsItemSelected and onBackPressed.
      doneItem.isEnabled = binder.isChanged.value!!
    }
    return super.onPrepareOptionsMenu(menu)
  }

  /**
   * Each handled branch still returns the super result, so the return value does not depend on
   * which branch ran.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      if (binder.isChanged.value!!) {
        showCancelDialog()
      } else {
        sendActionIdWhenCloseButtonClicked()
        finish()
      }

      super.onOptionsItemSelected(item)
    }
    R.id.menu_done -> {
      done()
      super.onOptionsItemSelected(item)
    }
    else -> super.onOptionsItemSelected(item)
  }

  /**
   * This repeats the Up handling, so hardware back and the toolbar arrow behave the same.
   */
  override fun onBackPressed() {
    if (binder.isChanged.value!!) {
      showCancelDialog()
    } else {
      sendActionIdWhenCloseButtonClicked()
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the autoDispose subscriptions, including the use-case event stream, so no result
    // arrives after the screen is gone.
    dispose()
  }

  override fun openExample() {
    actionLogger.showStringResource(R.string.action_log_profile_career_summary_tap_example)
    startActivity(
      activityIntentResolver.webIntents.newWebViewIntent(
        getString(R.string.url_career_summary_example),
        getString(R.string.profile_item_background_career_summary_example_navigationbar_title)
      )
    )
  }

  /**
   * Dismissing either dialog without a button leaves the editor open and logs nothing.
   */
  override fun onDialogCancelled(tag: String?, dialogParams: Bundle?) {}

  override fun onDialogClicked(tag: String?, dialogParams: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
    when (tag) {
      DIALOG_TAG_POST_UPDATE -> {
        // Positive saves and posts, negative saves only, and neutral only logs, so the editor
        // stays open.
        when (which) {
          DialogInterface.BUTTON_POSITIVE -> {
            actionLogger.showStringResource(R.string.action_log_profile_career_summary_tap_with_post)
            updateCareerSummary(true)
          }
          DialogInterface.BUTTON_NEGATIVE -> {
            actionLogger.showStringResource(R.string.action_log_profile_career_summary_tap_only_update)
            updateCareerSummary(false)
          }
          DialogInterface.BUTTON_NEUTRAL -> {
            actionLogger.showStringResource(R.string.action_log_profile_career_summary_tap_cancel)
          }
        }
      }
      DIALOG_TAG_CANCEL -> {
        when (which) {
          // Only the negative button ends editing. Any other button leaves the unsaved text in
          // place.
          DialogInterface.BUTTON_NEGATIVE -> {
            // 編集を終了するボタンをタップしたとき
            sendActionIdWhenCloseButtonClicked()
            finish()
          }
        }
      }
    }
  }

  /**
   * 完了をタップしたとき
   */
  private fun done() {
    // For example, a summary of "" skips the confirm dialog and calls updateCareerSummary(false),
    // so an empty text is never offered for posting.
    if (binder.careerSummary.isEmpty()) {
      updateCareerSummary(false)
    } else {
      AlertDialogFragment.Builder().also {
        it.titleId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_title
        it.messageId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_description
        it.positiveTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_1
        it.negativeTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_2
        it.neutralTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_3
      }
        .build()
        .show(supportFragmentManager, DIALOG_TAG_POST_UPDATE)
    }
  }

  /**
   * Called only with Success events (see the filter in onCreate). The log resource comes from the
   * extra, falling back to the default update resource.
   */
  private fun onEditResultReceived(event: UseCase.UseCaseEvent) {
    actionLogger.showStringResource(
      intent.getIntExtra(
        RECEIVE_UPDATE_ACTION_LOG,
        R.string.action_log_profile_update_career_summary
      )
    )

    val message = getString(
      if ((event as UseCase.UseCaseEvent.Success<*>).result as Boolean) {
        R.string.profile_item_background_career_summary_editing_with_post_toast
      } else {
        R.string.profile_item_background_career_summary_editing_without_post_toast
      }
    )
    // Posting to the main looper keeps the toast on the UI thread whichever thread delivered the
    // event.
    Handler(Looper.getMainLooper()).post {
      Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
    // Only the two personal-area launch sources send a code. Other sources just finish.
    when (launchFrom) {
      EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION -> {
        actionLogger.sendIntCode(999_024_013)
      }
      EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION -> {
        actionLogger.sendIntCode(999_024_017)
      }
      else -> {
        /* noop */
      }
    }
    // finish() runs on every success, so the screen always closes after a save.
    finish()
  }

  /**
   * Used on both close paths (no changes, or the cancel dialog's negative button), with codes that
   * differ from the save codes in onEditResultReceived.
   */
  private fun sendActionIdWhenCloseButtonClicked() {
    when (launchFrom) {
      EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION -> {
        actionLogger.sendIntCode(999_024_014)
      }
      EditCareerSummaryActivityLaunchFrom.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION -> {
        actionLogger.sendIntCode(999_024_018)
      }
      else -> {
        /* noop */
      }
    }
  }

  private fun showCancelDialog() {
    DialogShortcuts.show3(
      supportFragmentManager,
      null,
      R.string.common_action_confirmation,
      R.string.profile_item_background_career_info_editing_screen_cancel_alert,
      R.string.common_action_cancel,
      R.string.common_action_close,
      DIALOG_TAG_CANCEL,
      null
    )
  }

  /**
   * Starts the update without waiting. The outcome arrives later through the observeEvents
   * subscription in onCreate.
   */
  private fun updateCareerSummary(postDiscoverySummaryWhenPosting: Boolean) {
    updateCareerSummaryUseCase(
      binder.careerSummary,
      postDiscoverySummaryWhenPosting,
      ProgressType.DELAYED
    )
  }
}
