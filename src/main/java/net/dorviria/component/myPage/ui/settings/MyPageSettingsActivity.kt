/*
 * Hosts the settings list. onCreate sets up the toolbar title, puts the injected adapter on the
 * RecyclerView and passes it to addChild. onDestroy calls dispose on the AutoDisposeDelegate that
 * backs this activity's AutoDisposable.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import app.view.UiUtils

/**
 * AutoDisposable is implemented by delegating to a new AutoDisposeDelegate, so addChild and
 * dispose below both act on that one delegate.
 */
class MyPageSettingsActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object

    @Inject
    lateinit var myPageSettingsAdapter: MyPageSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate performs the Dagger injection, so the adapter field can be read from here
        // on.
        setContentView(R.layout.activity_my_page_settings)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.settings_title)

        findViewById<RecyclerView>(R.id.setting_list).adapter = myPageSettingsAdapter
        // The adapter subscribes to item changes in its own init block. Passing it to addChild
        // links it to the delegate whose dispose runs in onDestroy.
        addChild(myPageSettingsAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
