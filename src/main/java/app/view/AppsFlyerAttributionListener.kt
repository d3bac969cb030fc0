/*
 * Handles AppsFlyer attribution callbacks. When the conversion data names the student media source
 * and campaign, it marks the preferences as being in the student business card creation flow. Both
 * the keys and the expected values are read from string resources. A failure to fetch conversion
 * data is recorded in Crashlytics as a non-fatal exception. App-open attributions and attribution
 * failures are ignored.
 */
package app.view

import android.content.Context
import app.preferences.AppPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.eightapp.R

class AppsFlyerAttributionListener(
    private val context: Context,
    private val userPreferences: AppPreferences
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val mediaKey = context.getString(R.string.v8_appsflyer_conversion_data_key_media_source)
        val campaignKey = context.getString(R.string.v8_appsflyer_conversion_data_key_campaign)
        // Both keys must be present and both values must match. The flag is only ever set to true
        // here, so a later call that does not match leaves it unchanged.
        if (conversionData != null
            && conversionData.containsKey(mediaKey)
            && conversionData.containsKey(campaignKey)
            && context.getString(R.string.v8_appsflyer_tracking_student_media_source) == conversionData[mediaKey]
            && context.getString(R.string.v8_appsflyer_tracking_student_campaign) == conversionData[campaignKey]
        ) {
            // 学生電子名刺からのユーザー獲得フローの場合
            userPreferences.isStudentBusinessCardCreationFlow = true
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException("AppsFlyer error getting conversion data: $errorMessage")
        )
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }
}
