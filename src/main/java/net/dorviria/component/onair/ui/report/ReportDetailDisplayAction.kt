/*
 * Applies a successful report load to the screen in three steps: it loads the report URL into the
 * web view, sends the detail display log only for a null bundle, then shows the banner for the
 * report's fenraBex value.
 */
package net.dorviria.component.onair.ui.report

import android.os.Bundle
import net.dorviria.common.ui.views.ProgressWebView
import net.dorviria.component.onair.databinding.ActivityWelriNorReportDetailBinding
import reporting.ReportLoadState

class ReportDetailDisplayAction(
    private val webView: ProgressWebView,
    private val bundle: Bundle?,
    private val activity: WelriNorReportDetailActivity,
    private val binding: ActivityWelriNorReportDetailBinding,
) {
    suspend operator fun invoke(item: ReportLoadState.LoadedSuccess) {
        webView.loadUrl(item.report.url)
        // Bundle が null の場合のみ表示ログを送信する
        if (bundle == null) {
            activity.sendActionLogForDetailDisplay(item.report)
        }
        activity.showFenraBexBanner(
            binding.banner,
            item.report.fenraBex,
        )
    }
}
