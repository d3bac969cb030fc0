/*
 * Shows the screen that starts a CSV export and hands off to CsvDownloadUrlFragment once the
 * export is ready. The fragment fills its fields from the app component, inflates its layout, and
 * subscribes to the downloadable-count store, the status store and the create loader's events. All
 * those subscriptions go into one AutoDisposeDelegate set. That set is released in onDestroyView.
 * Either a ready status in the store or a Success event from the create loader replaces this
 * screen with the URL screen.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.di.ComponentHolder
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import reactive.observeEvents
import javax.inject.Inject
import app.requirement.loader.DataSourceLoader
import app.requirement.loader.PollingCompanyLoader
import app.requirement.loader.SessionLoader
import net.eightapp.R
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.ui.settings.EightSettingsBaseFragment
import app.csv.prefs.CsvDownloadStatusPreference
import app.csv.prefs.CsvDownloadableCountPreference
import app.view.setPluralText
import rxinterop.toObservable

class CsvDownloadCreateFragment :
  EightSettingsBaseFragment(),
  AutoDisposable by AutoDisposeDelegate() {

  @Inject lateinit var myProfile: MyProfile
  @Inject lateinit var csvDownloadableCountStore: CsvDownloadableCountPreference
  @Inject lateinit var csvDownloadStatusStore: CsvDownloadStatusPreference
  @Inject lateinit var createCsvUseCase: PollingCompanyLoader
  @Inject lateinit var loadCsvDownloadableCountUseCase: SessionLoader
  @Inject lateinit var loadCsvCreateStatusUseCase: DataSourceLoader
  @Inject lateinit var actionLogger: ActionLogger
  @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    setHasOptionsMenu(true)

    // Must run before any injected field is read. The fields are lateinit, so reading one earlier
    // throws UninitializedPropertyAccessException.
    injectFromAppComponent()

    val view = inflater.inflate(R.layout.fragment_csv_download_create, container, false)

    // 作成ボタン
    val createButton = view.findViewById<View>(R.id.fragment_csv_download_create_button)
    // Each tap starts a new execution whose disposable joins the same set. A run still in progress
    // is therefore cancelled when the view is destroyed.
    createButton.setOnClickListener {
      actionLogger.showStringResource(R.string.action_log_csv_download_tap_create)

      createCsvUseCase.executeWithProgress(ProgressType.ALL).autoDispose()
    }

    // 作成可能件数の読み込み
    csvDownloadableCountStore.toObservable()
      .map { it > 0 }
      .subscribe(createButton::setEnabled)
      .autoDispose()
    // The count subscription above is already attached when this load starts. Unlike the create
    // call, its return value is neither kept nor disposed.
    loadCsvDownloadableCountUseCase.execute()

    // 作成可能件数を表示
    val countText = view.findViewById<TextView>(R.id.fragment_csv_download_downloadable_count)
    // Negative counts are filtered out here but still disable the button above. For example, -1
    // leaves the text unchanged with the button off, while 3 shows the plural text for 3 with the
    // button on.
    csvDownloadableCountStore.toObservable()
      .filter { it >= 0 }
      .subscribe { countText.setPluralText(R.plurals.fragment_settings_csv_create_downloadable_count, it) }
      .autoDispose()

    // 既にステータスがready状態だったらURL画面に飛ばす
    csvDownloadStatusStore.toObservable()
      .subscribe { status ->
        if (status.isReady) {
          // This may also fire from the Success event below, so the replace transaction can run
          // more than once.
          openDownloadLinkFragment()
        }
      }
      .autoDispose()

    // Only Success events lead to navigation; every other event type from the create loader is
    // ignored here.
    createCsvUseCase.observeEvents()
        .filter { it is app.dispatch5.UseCase.UseCaseEvent.Success<*> }
        .subscribe {
          // CSV URLページへ遷移
          openDownloadLinkFragment()
        }
        .autoDispose()

    return view
  }

  /**
   * Replaces the settings content frame under the class-name tag without adding to the back stack.
   * commitAllowingStateLoss lets the swap happen even after state is saved, such as when an event
   * arrives while the screen is paused.
   */
  private fun openDownloadLinkFragment() {
    parentFragmentManager
      .beginTransaction()
      .setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
        R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit)
      .replace(
        R.id.activity_settings_content_frame,
        CsvDownloadUrlFragment(),
        CsvDownloadUrlFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  override fun getTitle() = getString(R.string.v8_fragment_settings_csv_create_title)

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases every subscription made in onCreateView, so none of them touch the destroyed view
    // or start another navigation.
    dispose()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      parentFragmentManager.popBackStack()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, including the first, so returning to the screen checks the status
    // again.
    loadCsvCreateStatusUseCase.execute()
  }

}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen: the create use case (order the CSV, poll the latest download's status until it is
 * built, then have the download's URL made) with the status loader and the prepare step as its
 * parts, the status loader, the downloadable-count loader, the status and count stores over the
 * preferences, the use-case dispatcher, the own profile and the action logger.
 */
private fun CsvDownloadCreateFragment.injectFromAppComponent() {
  val component = ComponentHolder.getComponent()
  val preferences = app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
  val exportApi = component.api(api.client.ExportApi::class.java)
  val dispatcher = component.useCaseDispatcher()
  // Gets its own DataSourceLoader, separate from loadCsvCreateStatusUseCase below, though both are
  // built over the same preferences and export API.
  createCsvUseCase = PollingCompanyLoader(
    dispatcher,
    exportApi,
    DataSourceLoader(dispatcher, exportApi, app.card.edit.ActionConsumer.csvDownloadStatus(preferences)),
    app.chat2.UnreadCountTask(dispatcher, exportApi, app.export.CsvExportStore(preferences))
  )
  loadCsvCreateStatusUseCase =
    DataSourceLoader(dispatcher, exportApi, app.card.edit.ActionConsumer.csvDownloadStatus(preferences))
  csvDownloadStatusStore = CsvDownloadStatusPreference(preferences)
  loadCsvDownloadableCountUseCase =
    SessionLoader(dispatcher, exportApi, app.card.edit.ActionConsumer.csvDownloadableCount(preferences))
  csvDownloadableCountStore = CsvDownloadableCountPreference(preferences)
  useCaseDispatcher = dispatcher
  myProfile = MyProfile(
    component.personDao(),
    card.view.CardRepository(
      component.cardSqliteDataSource(),
      displaycard.DisplayCardConditionRepository(preferences),
      component.realmProvider()
    )
  )
  actionLogger = component.actionLogger
}
