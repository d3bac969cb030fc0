/*
 * Lets the user rename one label, which arrives as a parcelable intent extra put in by newIntent.
 * The layout is bound through viewBinder with the starting name, and the save menu item's
 * visibility and clicks are handled by the same viewBinder. viewBinder is added as a child
 * disposable in onCreate and released by dispose in onDestroy.
 */
package net.dorviria.component.label.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.domain.label.Label
import core.option.None
import core.option.Option
import core.option.Some
import label.presenters.ListActivityDisposer
import app.view.UiUtils

internal class LabelEditActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Must be assigned before onCreate reaches bindName, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinder: @JvmSuppressWildcards ListActivityDisposer

    companion object {

        private const val RECEIVE_KEY_LABEL = "RECEIVE_KEY_LABEL"

        @JvmStatic
        fun newIntent(context: Context, label: Label) = Intent(context, LabelEditActivity::class.java).apply {
            putExtra(RECEIVE_KEY_LABEL, label)
        }
    }

    /**
     * Read once on first use; the non-null assertion throws if the activity was started without
     * the extra that newIntent puts in.
     */
    private val label: Label by lazy { intent.getParcelableExtra<Label>(RECEIVE_KEY_LABEL)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the soft keyboard together with the screen so the name can be typed at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(R.layout.activity_label_edit)
        setSupportActionBar(findViewById(R.id.tool_bar))

        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.tag_icon_menu_name_change_titlebar_title)

        // The stored name is only used on a fresh start; a restored state keeps the edited text
        val name = if (savedInstanceState == null) label.name else null
        val initialName: Option<String> = if (name != null) Some(name) else None
        this.viewBinder.bindName(
            root = findViewById(android.R.id.content),
            initialName = initialName
        )
        addChild(viewBinder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The item counts as consumed when viewBinder handles it; otherwise the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem) = viewBinder.onSaveMenuClick(item, label) || super.onOptionsItemSelected(item)

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // Returning true keeps the menu shown after viewBinder has set the done item's state.
            viewBinder.handleSaveMenuVisible(menu.findItem(R.id.done))
            return true
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
