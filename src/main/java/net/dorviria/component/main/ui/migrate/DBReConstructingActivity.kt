/*
 * Keeps the user on a blocking screen while the database is rebuilt and fully synced, then sends
 * them back to the splash screen. onCreate fills the dependency fields through
 * injectFromAppComponent. It then shows security-specific texts when the intent says the
 * encryption setting changed, subscribes to the rebuild task's events and starts the task. A
 * success event opens the splash screen, runs the startup callback, resets the change-request
 * status to NONE and finishes. A maintenance or failure error shows an OK dialog whose click or
 * cancel reopens the splash screen.
 */
package net.dorviria.component.main.ui.migrate

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.callback.Callback
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.sync.AllSyncTask
import app.view.ReleaseFeatureGate
import dagger.android.support.DaggerAppCompatActivity
import pellerel.DbChangeRequestUseCase
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import app.dispatch5.UseCase as StatefulUseCase
import reactive.observeEvents
import user.settings.UserSettings

class DBReConstructingActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var applicationVersionRepository: Callback
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var applicationFlagRepository: UserSettings
    @Inject lateinit var updateDBChangeRequestStatusUseCase: DbChangeRequestUseCase
    @Inject lateinit var feature: ReleaseFeatureGate
    @Inject lateinit var dbReConstructUseCase: AllSyncTask

    private val message1 by lazy { findViewById<TextView>(R.id.message1) }
    private val message2 by lazy { findViewById<TextView>(R.id.message2) }
    /**
     * A missing extra reads as false, which keeps the layout's default message texts.
     */
    private val isDBEncryptionChanged: Boolean by lazy { intent.getBooleanExtra(KEY_DB_ENCRYPTION_CHANGED, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the objects built by injectFromAppComponent replace
        // whatever was in these fields before and are the ones used from here on.
        injectFromAppComponent()
        setContentView(R.layout.activity_db_reconstructing)
        when (isDBEncryptionChanged) {
            true -> {
                message1.setText(R.string.security_loading_screen_title)
                message2.setText(R.string.security_loading_screen_description)
            }
            false -> {}
        }
        // The handler is attached before the task is started below, so the events of this run
        // reach handleSyncResult. The subscription is tied to this activity through bindTo and
        // autoDispose.
        dbReConstructUseCase.observeEvents()
                .toObservable()
                .bindTo(this)
                .subscribe {
                    handleSyncResult(it)
                }
                .autoDispose()
        dbReConstructUseCase.execute()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions registered through autoDispose, so events arriving after
        // destruction no longer reach this activity.
        dispose()
    }

    /**
     * Only Success and Error change anything; every other event type is ignored. An Error whose
     * throwable is neither ServerMaintenance nor Failed throws IllegalStateException.
     */
    private fun handleSyncResult(event: StatefulUseCase.UseCaseEvent) {
        when (event) {
            is StatefulUseCase.UseCaseEvent.Success<*> -> {
                // The splash screen is started before the startup callback, the status reset and
                // finish(). This screen closes only on success.
                startActivity(activityIntentResolver.mainIntents.newSplashIntent())
                applicationVersionRepository.run()
                updateDBChangeRequestStatusUseCase.execute(DbChangeRequestUseCase.ChangeRequestStatus.NONE)
                finish()
            }
            is StatefulUseCase.UseCaseEvent.Error ->
                when (event.throwable) {
                    is AllSyncUseCase.ServerMaintenance -> showServerMaintenanceDialog()
                    is AllSyncUseCase.Failed -> showFailedDialog()
                    else -> throw IllegalStateException()
                }
            else -> {
            }
        }
    }

    private fun showFailedDialog() {
        // This is used for AllSyncUseCase.Failed and shows the network error text. The activity
        // stays open until the dialog is clicked or cancelled.
        DialogShortcuts.showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_set_user_id_dialog_error_network_string, ""
        )
    }

    private fun showServerMaintenanceDialog() {
        DialogShortcuts.showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_set_user_id_dialog_error_maintenance_string, ""
        )
    }

    /**
     * Cancelling the dialog is handled exactly like clicking it: a splash intent with
     * FLAG_ACTIVITY_CLEAR_TASK is started. This activity does not call finish() here.
     */
    override fun onDialogCancelled(tag: String?, requestData: Bundle?) {
        activityIntentResolver.mainIntents.newSplashIntent().also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Any button (which) and any tag lead to the same splash restart, so both error dialogs share
     * this handler.
     */
    override fun onDialogClicked(tag: String?, requestData: Bundle?, which: Int, isChecked: Boolean) {
        activityIntentResolver.mainIntents.newSplashIntent().also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also {
            startActivity(it)
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    companion object {
        private const val KEY_DB_ENCRYPTION_CHANGED = "KEY_DB_ENCRYPTION_CHANGED"
    }
}

/**
 * Fills the screen's injected fields from the app component. The rebuild task runs, in order: the
 * signed-in account check, removal of the SQLite file the encryption setting no longer uses, the
 * opening (and migration) of the SQLite database in use, then the full sync.
 */
private fun DBReConstructingActivity.injectFromAppComponent() {
    // Every dependency below is built from this one component, and they share its use-case
    // dispatcher and context.
    val component = app.di.ComponentHolder.getComponent()
    val dispatcher = component.useCaseDispatcher()
    val context = component.context
    // The four collaborators are passed in the order the task runs them. The mapping step and
    // DbChangeRequestUseCase each get their own EncryptionSettingsStore instance.
    dbReConstructUseCase = AllSyncTask(
        dispatcher,
        app.background.BackgroundAccountProvider(dispatcher, component.personIdRawValueRepository),
        AllSyncUseCase(dispatcher, context),
        app.mapping2.MappingUseCase(dispatcher, dbencryption.EncryptionSettingsStore(context), context),
        app.mapping2.SqLiteMigrationUseCase(
            dispatcher, component.notificationHelper,
            app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
        )
    )
    activityIntentResolver = component.activityIntentResolver
    // This is the Callback whose run() is invoked on a successful rebuild.
    applicationVersionRepository = app.startup.AppStartupInitializer(
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager), context
    )
    feature = component.navigator
    updateDBChangeRequestStatusUseCase = DbChangeRequestUseCase(dispatcher, dbencryption.EncryptionSettingsStore(context))
    applicationFlagRepository = app.flags.ApplicationFlagRepository(context)
}
