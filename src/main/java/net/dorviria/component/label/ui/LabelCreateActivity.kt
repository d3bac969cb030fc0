/*
 * A screen for creating a label. It sets up the toolbar and title, then hands the content view and
 * an optional initial name from the intent to the injected ActivityDisposer. Menu handling is
 * forwarded to that binder as well. Subscriptions go through an AutoDisposeDelegate, with the
 * binder registered as its child, and onDestroy disposes that delegate.
 */
package net.dorviria.component.label.ui

import io.reactivex.rxjava3.disposables.Disposable
import app.actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import core.option.toOption
import label.presenters.ActivityDisposer
import app.view.UiUtils

class LabelCreateActivity : DaggerAppCompatActivity(), AutoDisposable {
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()

    @Inject
    lateinit var viewBinder: ActivityDisposer

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show the soft keyboard when the screen opens
        getWindow().setSoftInputMode(4)
        setContentView(R.layout.activity_label_create)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar) as Toolbar?)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.tag_icon_titlebar_title_new_create)
        // getStringExtra returns null when the intent was built by the one-argument newIntent, so
        // the value wrapped by toOption may be null. The key literal matches the one written by
        // newIntent(context, labelName).
        viewBinder.bindView(findViewById<View>(android.R.id.content)!!, getIntent().getStringExtra("RECEIVE_KEY_INIT_LABEL_NAME").toOption())
        // Registering the binder as a child ties its subscriptions to this activity's delegate,
        // which onDestroy disposes.
        addChild(viewBinder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_create, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The binder gets the first chance at every item; returning true here consumes the
        // selection, so the default handling is skipped.
        if (viewBinder.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // With no menu there is nothing for the binder to adjust. Otherwise the binder updates the
        // items, and returning true keeps the menu shown.
        if ((menu) == null) {
            return super.onPrepareOptionsMenu(menu)
        }
        viewBinder.onPrepareOptionsMenu(menu)
        return true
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
        private const val RECEIVE_KEY_INIT_LABEL_NAME: String = "RECEIVE_KEY_INIT_LABEL_NAME"
        const val RESULT_KEY_CREATED_LABEL_ID: String = "RESULT_KEY_CREATED_LABEL_ID"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent((context), LabelCreateActivity::class.java)
        }

        @JvmStatic
        fun newIntent(context: Context, labelName: String): Intent {
            // A screen opened through this overload starts with labelName passed to the binder as
            // the initial name.
            return Intent((context), LabelCreateActivity::class.java).apply { putExtra("RECEIVE_KEY_INIT_LABEL_NAME", (labelName)) }
        }
    }
}
