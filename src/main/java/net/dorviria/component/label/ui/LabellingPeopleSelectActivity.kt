/*
 * Hosts a screen for choosing people for one label, which is read from the launching intent.
 * onCreate sets up the layout and toolbar, then hands the content root to the injected
 * LabellingPeopleDisposer, which also handles menu selections and reports whether anything is
 * checked. That flag drives whether the done menu item is enabled. The binder is added as a child
 * of the auto-dispose delegate, and dispose() runs in onDestroy.
 */
package net.dorviria.component.label.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.label.LabelId
import label.presenters.LabellingPeopleDisposer
import app.view.UiUtils

class LabellingPeopleSelectActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @get:JvmName("getLabelId\$component_label_eightRelease")
    internal val labelId: LabelId by lazy {
        // Read lazily because the intent is not available at construction. The !! throws if the
        // extra is missing, so start this activity through newIntent.
        intent.getParcelableExtra<LabelId>(RECEIVE_KEY_LABEL_ID)!!
    }

    @Inject
    lateinit var binder: LabellingPeopleDisposer

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects members here, so binder may only be used after this
        // call.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_labelling_people_select)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.tag_icon_item_titlebar_add_title)

        // android.R.id.content is the container that setContentView filled, so this must run after
        // the layout is set.
        binder.bind(findViewById(android.R.id.content))

        addChild(binder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_labelling_people_select, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed = binder.optionsItemSelected(item)

        // Items the binder handles stop here, and anything else falls through to the default
        // handling.
        if (consumed) return true

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Done stays disabled until the binder reports at least one checked person.
        menu?.let { it.findItem(R.id.done).isEnabled = binder.hasChecked }

        return super.onPrepareOptionsMenu(menu)
    }

    companion object {

        private const val RECEIVE_KEY_LABEL_ID = "RECEIVE_KEY_LABEL_ID"

        /**
         * @param context 使用するAndroid Contextオブジェクト
         * @param id ラベル付け先のラベルID
         *
         * @return このActivityを開始するIntentオブジェクト
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            id: LabelId
        ): Intent {
            return Intent(context, LabellingPeopleSelectActivity::class.java).apply {
                putExtra(RECEIVE_KEY_LABEL_ID, id)
            }
        }
    }
}
