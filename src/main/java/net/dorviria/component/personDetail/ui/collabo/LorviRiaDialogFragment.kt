/*
 * Shows a custom dialog that promotes the premium offering and logs how the user responds to it.
 * The OK button builds a URL from the materials base URL, opens it through the premium-promote
 * intent, logs the tap and then closes the dialog. The cancel text only closes the dialog. The
 * injected fields must be set before onCreateDialog runs, because the click handlers and the open
 * log read them.
 */
package net.dorviria.component.personDetail.ui.collabo

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import dagger.android.support.DaggerDialogFragment
import app.actionlog.ActionLogger
import app.environment.EnvironmentConfig
import app.navigation3.NavigationIntents
import javax.inject.Inject
import net.eightapp.R

class LorviRiaDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fragment_premium_appeal, null)

        view.findViewById<Button>(R.id.premium_appeal_dialog_ok).apply {
            setOnClickListener {
                // For example, a base URL, a path resource "x" and the query give
                // base/x?content=collabo. appendEncodedPath adds the path resource as written,
                // without encoding it again.
                val url = Uri.parse(environmentConfiguration.materialsBaseUrl)
                    .buildUpon()
                    .appendEncodedPath(getString(R.string.path_premium_promote))
                    .appendQueryParameter("content", "collabo")
                    .build()
                val intent = activityIntentResolver.companyIntents.createPremiumPromoteIntent(url.toString())
                startActivity(intent)
                // The tap is logged after the activity starts and before the dismiss, so the log
                // still happens even though the dialog is closing.
                actionLogger.logIntCode(181000006)
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.premium_appeal_dialog_cancel).apply {
            setOnClickListener {
                dismiss()
            }
        }

        // ダイアログ表示時のアクションログ出力
        if (savedInstanceState == null) {
            // savedInstanceState is null only when the dialog is first created, so rebuilding it
            // after a configuration change does not log a second open.
            actionLogger.logIntCode(181000005)
        }

        // A plain Dialog holds the inflated layout. Its window background is made transparent so
        // that only the layout's own shapes are visible.
        return Dialog(requireContext()).apply {
            setContentView(view)

            // ダイアログの背景を透明にする
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    companion object
}
