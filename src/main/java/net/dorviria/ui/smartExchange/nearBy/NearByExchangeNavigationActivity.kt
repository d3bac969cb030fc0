/*
 * Shows a navigation screen whose tap area opens NearByExchangeActivity on every click. Clicks
 * become an Rx stream by hand: a LambdaObserver is wrapped in a ViewClickDisposable, that wrapper
 * is installed as the click listener, and the observer is registered with the activity's
 * AutoDisposeDelegate so that onDestroy disposes it. The action bar's home button finishes the
 * activity.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.applyActionBarDefaults
import view.rx.ViewClickDisposable
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Objects
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class NearByExchangeNavigationActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        private const val RECEIVE_KEY_SHOW_MENU = "RECEIVE_KEY_SHOW_MENU"

        private fun startNearByExchange(activity: NearByExchangeNavigationActivity, unit: Unit) {
            activity.startActivity(Intent(activity, NearByExchangeActivity::class.java))
        }

        @JvmStatic
        fun newIntent(context: Context) =
                Intent(context, NearByExchangeNavigationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by_exchange_navigation)
        val tapArea = findViewById<View>(R.id.tapArea)
        // Each tap on tapArea opens NearByExchangeActivity; a click error has no handler beyond
        // Functions.ON_ERROR_MISSING.
        val observer = LambdaObserver<Unit>({ startNearByExchange(this@NearByExchangeNavigationActivity, it) },
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes the observer to clicks on the tap area
        try {
            // checkMainThread returns false off the main thread. In that case no listener is
            // installed and taps do nothing.
            if (checkMainThread(observer)) {
                val listener = ViewClickDisposable(tapArea, observer)
                observer.onSubscribe(listener)
                tapArea.setOnClickListener(listener)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is rethrown as a NullPointerException with the original exception
            // as its cause, so callers only ever see that one exception type.
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        // Registers the observer with the delegate, so the dispose call in onDestroy also disposes
        // the click subscription.
        observer.autoDispose()
        applyActionBarDefaults(supportActionBar)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pressing the action bar's home button finishes this screen. Every other item goes to the
        // base class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
