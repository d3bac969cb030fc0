/*
 * Runs a short apply flow. onCreate fills the views from the intent's ad data and sends apply taps
 * to the confirm dialog. The dialog calls back onApplyConfirmed, which posts the request and ends
 * the screen once it succeeds. The subscription is tied to the activity through the AutoDisposable
 * delegate and released in onDestroy.
 */
package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import adapi.AdApiClients
import adapi.AdSource
import adapi.LeadGenerationApi
import app.deeplink.JsonRequestBody
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.ad.GarnoRexData
import net.eightapp.R

/**
 * The application page of an ad's lead generation option (opened from ConversionOptionLandingActivity):
 * shows the ad's title, its advertiser and its privacy policy link; the apply button asks for
 * confirmation (LeadGenerationOptionApplyConfirmDialogFragment), then sends the application
 * (LeadGenerationApi). On success the screen answers RESULT_OK, which closes the landing page
 * behind it too; on failure it says so and stays open.
 */
class LeadGenerationOptionApplyActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
    LeadGenerationOptionApplyConfirmDialogFragment.Actions {

    /**
     * Assigned by injectFromAppComponent during onCreate, before any request can be sent.
     */
    lateinit var leadGenerationApi: LeadGenerationApi

    /**
     * The non-null assertion makes the first read in onCreate throw when the screen is started
     * without the extra.
     */
    private val adData: GarnoRexData by lazy { intent.getParcelableExtra<GarnoRexData>(RECEIVE_KEY_AD_DATA)!! }
    /**
     * Kept so onApplyConfirmed can disable the button while a request is in flight.
     */
    private lateinit var applyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the layout, so the API is in place before any click
        // can reach it.
        injectFromAppComponent()
        setContentView(R.layout.activity_lead_generation_option_apply)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = adData.title
        findViewById<TextView>(R.id.lead_generation_option_apply_title).text = adData.title
        findViewById<TextView>(R.id.lead_generation_option_apply_advertiser).text = adData.advertiser
        findViewById<TextView>(R.id.lead_generation_option_apply_privacy_policy).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adData.privacyPolicyUrl)))
        }
        applyButton = findViewById(R.id.lead_generation_option_apply_button)
        applyButton.text = adData.applicationButtonTitle
        // Each tap shows a new dialog and hands it this activity as the receiver of its answer.
        applyButton.setOnClickListener {
            LeadGenerationOptionApplyConfirmDialogFragment().also { it.actions = this }
                .show(supportFragmentManager, LeadGenerationOptionApplyConfirmDialogFragment.TAG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing releases a pending apply request, so its callbacks do not run on a destroyed
        // screen.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onApplyConfirmed() {
        // Only the EightGarnoRexData variant carries the session, lead generation option id and
        // request id, so confirming with any other ad data does nothing.
        val data = adData as? GarnoRexData.EightGarnoRexData ?: return
        // Disabling the button blocks repeated submissions; only the error path enables it again.
        applyButton.isEnabled = false
        val factory = JsonNodeFactory.instance
        // The body is a two-field JSON object, for example {"session": data.session, "lgo_id":
        // data.lgoId}.
        val body = factory.objectNode()
            .put("session", data.session)
            .put("lgo_id", data.lgoId)
        // The request runs on the IO scheduler and its results arrive on the main thread, where
        // the toast and button updates must run.
        leadGenerationApi.apply(data.requestId, JsonRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(this, R.string.lead_generation_option_apply_done, Toast.LENGTH_SHORT).show()
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                // The screen stays open and the button becomes usable again, so the user can
                // retry.
                applyButton.isEnabled = true
                Toast.makeText(this, R.string.v8_toast_error_server_error_string, Toast.LENGTH_SHORT).show()
            })
            .autoDispose()
    }

    companion object {
        /** The key AndroidIntentFactory and ConversionOptionLandingActivity put the ad data under. */
        const val RECEIVE_KEY_AD_DATA = "RECEIVE_KEY_AD_DATA"
    }
}

/** The application API on the ad server's event client, over the graph's HTTP client. */
private fun LeadGenerationOptionApplyActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    leadGenerationApi = AdApiClients(component.context, AdSource(component.okHttpClient()))
        .eventApi.create(LeadGenerationApi::class.java)
}
