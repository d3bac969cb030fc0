/*
 * Shows the company-connection list and reports load problems in dialogs. On creation it
 * subscribes to the dispatcher for CountLoadTask events and only then starts the load, and that
 * subscription lasts until onDestroy. Each created view gets its own ZaldaVikSettingPresenter,
 * held in a per-view scope that onDestroyView disposes, so a presenter never outlives its view. A
 * success with a count of zero, or any error, shows an OK dialog naming this fragment as its
 * target, and a click in any dialog that reaches onDialogClicked pops this fragment off the back
 * stack.
 */
package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.zaldavik.ZaldaVikSettingPresenter
import connection.ZaldaVikViewItem
import dagger.android.support.DaggerFragment
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.ItemList
import javax.inject.Inject
import app.jobs.CountLoadTask
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts

class ZaldaVikSettingFragment : DaggerFragment(),
    AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks,
    ZaldaVikSettingPresenter.ZaldaVikHelpNavigator {
    @Inject
    lateinit var zaldaVikSettingAdapterAction: ZaldaVikSettingAdapter.Action

    @Inject
    lateinit var companyConnectionsStore: ItemList<ZaldaVikViewItem>

    @Inject
    lateinit var loadZaldaVikUseCase: CountLoadTask

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    private var viewDisposables: AutoDisposeDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The subscription is made before execute() so that events emitted once the load starts
        // already have a listener.
        useCaseDispatcher.stateFlow()
            .filter { isLoadZaldaVikResult(it) }
            .subscribe { onUseCaseResult(this, it) }
            .autoDispose()

        loadZaldaVikUseCase.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company_connection_setting, container, false)
        val viewScope = AutoDisposeDelegate()
        // The scope is kept in a field so onDestroyView can dispose exactly this view's presenter;
        // a later onCreateView replaces it with a fresh scope.
        viewDisposables = viewScope
        viewScope.addChild(ZaldaVikSettingPresenter(
            view,
            companyConnectionsStore,
            zaldaVikSettingAdapterAction,
            this,
        ))
        return view
    }

    override fun onDestroyView() {
        viewDisposables?.dispose()
        // Clearing the field keeps a second onDestroyView from disposing again and drops the
        // reference to the destroyed view's scope.
        viewDisposables = null
        super.onDestroyView()
    }

    /**
     * Disposes the fragment's subscriptions after the fragment is torn down rather than when only
     * its view goes; each view's presenter is disposed with that view.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the presenter through ZaldaVikHelpNavigator; here null is passed where the error
     * dialogs pass this fragment as the dialog's target.
     */
    override fun openZaldaVikHelp() {
        DialogShortcuts.showOkWithFragment(
            parentFragmentManager,
            null,
            R.string.about_the_relationship_with_the_company_title_dialog,
            R.string.about_the_relationship_with_the_company_dialog,
            "",
        )
    }

    override fun onDialogCancelled(callbackId: String?, payload: Bundle?) = Unit

    /**
     * Every click pops this fragment, whatever the callbackId or button; of the dialogs shown
     * here, only the error dialogs pass this fragment as their target.
     */
    override fun onDialogClicked(callbackId: String?, payload: Bundle?, which: Int, isChecked: Boolean) {
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * The check is on the task type alone, so any CountLoadTask event on this dispatcher
         * reaches onUseCaseResult, not only the one started in onCreate.
         */
        private fun isLoadZaldaVikResult(result: UseCase.UseCaseEvent): Boolean {
            return result.useCase is CountLoadTask
        }

        private fun onUseCaseResult(fragment: ZaldaVikSettingFragment, result: UseCase.UseCaseEvent) {
            // Event kinds other than Success and Error fall into the empty else branch and show
            // nothing.
            when (result) {
                is UseCase.UseCaseEvent.Success<*> -> {
                    // The cast assumes CountLoadTask succeeds with an Int; any other result type
                    // throws ClassCastException here.
                    val data = result.result as Int
                    // A count of zero shows the empty-connections error dialog, while a count of
                    // 3, say, shows no dialog at all.
                    if (data == 0) {
                        DialogShortcuts.showOkWithFragment(
                            fragment.parentFragmentManager,
                            fragment,
                            R.string.v8_dialog_title_error_string,
                            R.string.about_the_relationship_with_the_company_connection_empty,
                            "",
                        )
                    }
                }
                is UseCase.UseCaseEvent.Error -> {
                    DialogShortcuts.showOkWithFragment(
                        fragment.parentFragmentManager,
                        fragment,
                        R.string.v8_dialog_title_error_string,
                        R.string.v8_fragment_settings_setting_company_connection_error,
                        "",
                    )
                }
                else -> {}
            }
        }
    }
}
