/*
 * Forwards each value unchanged only while the activity's fragment manager holds no fragment with
 * the tooltip tag, and drops values rather than delaying them.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.FlowCollector

class TooltipFragmentFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val activity: WelriNorReportDetailActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // ツールチップが表示されていない場合のみ値を流す
        val isTooltipNotShowing =
            activity.supportFragmentManager
                .findFragmentByTag("FRAGMENT_TAG_TOOLTIP") == null
        if (isTooltipNotShowing) {
            collector.emit(value)
        }
    }
}
