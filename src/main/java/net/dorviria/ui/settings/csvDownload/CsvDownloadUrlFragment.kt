/*
 * Shows the URL of a generated CSV download and lets the user copy or share it. onCreateView
 * subscribes to the stored download status. A ready status fills the text view, and any other
 * status pops the screen off the back stack. The copy and share buttons log an action and reuse
 * whatever the text view shows. onResume runs the status loader, which is built over the same
 * preferences as the store. onDestroyView disposes the subscription, and the next onCreateView
 * opens a new one.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ShareCompat
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.di.ComponentHolder
import app.csvdownload.CsvDownloadStatus
import app.csv.prefs.CsvDownloadStatusPreference
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.ui.settings.EightSettingsBaseFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.view.UiUtils
import app.requirement.loader.DataSourceLoader
import rxinterop.toObservable

class CsvDownloadUrlFragment : EightSettingsBaseFragment(), AutoDisposable {
    //
    // Usecase
    //
    @Inject
    lateinit var loadCsvCreateStatusUseCase: DataSourceLoader

    //
    // Store
    //
    @Inject
    lateinit var csvDownloadStatusStore: CsvDownloadStatusPreference
    @Inject
    lateinit var actionLogger: ActionLogger
    // region delegate by autoDispose
    private val autoDisposeDelegate = AutoDisposeDelegate()

    /**
     * Every AutoDisposable call is forwarded to the one delegate, so each subscription registered
     * with autoDispose() is released by the later dispose(); the no-argument dispose() passes a
     * null tag.
     */
    override fun add(disposable: Disposable) = autoDisposeDelegate.add(disposable)
    override fun add(disposable: Disposable, tag: String?) = autoDisposeDelegate.add(disposable, tag)
    override fun Disposable.autoDispose(): Unit = with(autoDisposeDelegate) { this@autoDispose.autoDispose() }
    override fun Disposable.autoDispose(tag: String?): Unit = with(autoDisposeDelegate) { this@autoDispose.autoDispose(tag) }
    override fun addChild(child: AutoDisposable) = autoDisposeDelegate.addChild(child)
    override fun dispose() = autoDisposeDelegate.dispose(null)
    override fun dispose(tag: String?) = autoDisposeDelegate.dispose(tag)
    // endregion

    override fun getTitle(): String = getString(R.string.v8_fragment_settings_csv_url_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // injectFromAppComponent has to run before any lateinit field is read; the subscription
        // and click listeners below would otherwise throw UninitializedPropertyAccessException.
        super.onCreateView(inflater, container, savedInstanceState)

        injectFromAppComponent()
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_csv_download_url, container, false)

        val textView = view.findViewById<TextView>(R.id.fragment_csv_download_url_text)

        // Only onNext does work; the completion and on-subscribe callbacks are empty functions
        // from RxJava's Functions helpers.
        val observer = LambdaObserver<CsvDownloadStatus>(
            { state ->
                if (state.isReady) {
                    textView.text = state.url
                } else {
                    // CSV出力URLが未生成(状態が異常)の場合には、直前の画面に戻る
                    parentFragmentManager.popBackStack()
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // The stored status first, then each change (as the create screen watches it); the subscription
        // lives until dispose() runs in onDestroyView, so a state change after the view is gone never
        // touches the old TextView.
        csvDownloadStatusStore.toObservable().subscribe(observer)
        observer.autoDispose()

        // copyボタン押下時
        view.findViewById<View>(R.id.fragment_csv_download_copy_button).setOnClickListener {
            actionLogger.showStringResource(R.string.action_log_csv_download_tap_url_copy)

            // Copies the text as shown at tap time, which is the URL from the last ready status
            // the observer received.
            val text = textView.text.toString()
            val context = requireContext()
            UiUtils.copyToClipboard(context, text, R.string.v8_fragment_settings_csv_url_toast_copied)
        }

        // sendボタン押下時
        view.findViewById<View>(R.id.fragment_csv_download_send_button).setOnClickListener {
            actionLogger.showStringResource(R.string.action_log_csv_download_tap_url_share)

            share(textView.text.toString())
        }

        return view
    }

    /**
     * Each return to this screen builds a new view and a new subscription in onCreateView, so
     * disposing here keeps subscriptions from piling up across back-stack trips.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // ActionBarにある「back」を選択された
                parentFragmentManager.popBackStack()
                // Returning true marks the home item as handled, so the base class never sees it.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen reloads the status
        // into the shared preferences.
        loadCsvCreateStatusUseCase.execute()
    }

    private fun share(url: String) {
        // Throws NullPointerException if the fragment is detached; share is only reached from a
        // click on the live view.
        val activity = activity!!
        ShareCompat.IntentBuilder.from(activity)
            .setChooserTitle(R.string.v8_fragment_settings_csv_url_button_send)
            .setType("text/plain")
            .setText(url)
            .startChooser()
    }
}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen the CSV download status store and its loader (over the preferences) and the action
 * logger.
 */
private fun CsvDownloadUrlFragment.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    // One AppPreferences instance backs both the status store and the loader's consumer, so what
    // the loader writes is what the store's observable reports.
    val preferences = app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
    csvDownloadStatusStore = CsvDownloadStatusPreference(preferences)
    loadCsvCreateStatusUseCase = DataSourceLoader(
        component.useCaseDispatcher(),
        component.api(api.client.ExportApi::class.java),
        app.card.edit.ActionConsumer.csvDownloadStatus(preferences)
    )
    actionLogger = component.actionLogger
}
