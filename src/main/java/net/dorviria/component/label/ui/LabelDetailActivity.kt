/*
 * Shows the people attached to one label. The Label and the people count are read lazily from the
 * launching intent, so both extras must be present before onCreate touches them. The title is
 * built from both values, and LabelDetailDisposer receives only the label name. The home item
 * closes the screen, and the add item logs an action and opens the labelling screen for this
 * label's id. Disposal follows the usual pattern: the binder is added as a child of the
 * AutoDisposeDelegate, which onDestroy disposes.
 */
package net.dorviria.component.label.ui

import app.view.applyActionBarDefaults
import io.reactivex.rxjava3.disposables.Disposable
import app.actionlog.ActionLogger
import app.actionlog.log
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import intents.requireIntExtra
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import label.presenters.LabelDetailDisposer
import app.view.UiUtils

class LabelDetailActivity : DaggerAppCompatActivity(), AutoDisposable {
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()
    /**
     * If the extra is missing, the !! throws a NullPointerException on first access; if it holds
     * another Parcelable type, the cast throws.
     */
    private val labelLazy: Lazy<Label> = lazy<Label> { (this@LabelDetailActivity.getIntent().getParcelableExtra<Parcelable>("RECEIVE_KEY_LABEL"))!! as Label }
    private val label: Label
        get() {
            return labelLazy.value
        }

    /**
     * Read from the intent only once, when the title is first built.
     */
    private val numberOfLabelledPeopleLazy: Lazy<Int> = lazy<Int> { requireIntExtra(this@LabelDetailActivity.getIntent(), "RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE") }
    private val numberOfLabelledPeople: Int
        get() {
            return numberOfLabelledPeopleLazy.value
        }

    /**
     * Derived from label, so reading labelId also requires the RECEIVE_KEY_LABEL extra.
     */
    private val labelIdLazy: Lazy<LabelId> = lazy<LabelId> { (this@LabelDetailActivity.label.id) }
    @get:JvmName("getLabelId\$component_label_eightRelease")
    internal val labelId: LabelId
        get() {
            return labelIdLazy.value
        }

    @Inject
    lateinit var binder: LabelDetailDisposer

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var intentResolver: NavigationIntents

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        // The title joins the name and count with no space: a label named "Team" with 3 people
        // becomes "Team(3)".
        applyActionBarDefaults(supportActionBar, true, label.name + '(' + numberOfLabelledPeople + ')')
        // Only the name is passed here; the label id is used later, by the add menu item.
        binder.bindView(findViewById<View>(android.R.id.content), this.label.name)
        addChild(binder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add branch does not return, so after starting the labelling screen its result comes
        // from super.onOptionsItemSelected.
        when (item.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.add -> {
                // The action is logged before the labelling screen starts.
                this.actionLogger.logIntCode(999018002)
                this.startActivity(this.intentResolver.skillIntents.labellingPeopleIntent(this.label.id))
            }
        }
        return super.onOptionsItemSelected((item))
    }

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    override fun Disposable.autoDispose() {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose() }
    }

    override fun Disposable.autoDispose(tag: String?) {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose(tag) }
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }

    companion object {
        private const val RECEIVE_KEY_LABEL: String = "RECEIVE_KEY_LABEL"
        private const val RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE: String = "RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE"

        @JvmStatic
        fun newIntent(context: Context, label: Label, numberOfLabelledPeople: Int): Intent {
            return Intent((context), LabelDetailActivity::class.java).apply {
                // These keys must match the literals read by labelLazy and
                // numberOfLabelledPeopleLazy.
                putExtra("RECEIVE_KEY_LABEL", (label))
                putExtra("RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE", numberOfLabelledPeople)
            }
        }
    }
}
