/*
 * Checks OnAirTabContent.combine, which merges three optional lists into one optional content:
 * None when all three are None, otherwise Some with each missing source given as an empty list.
 */
package app.requirement

import core.option.None
import core.option.Some
import core.option.toOption
import net.dorviria.domain.onAir.report.WelriNorReportId
import org.junit.Assert.assertEquals
import org.junit.Test

class OnAirTabContentTest {
    @Test
    fun noneUntilASourceHoldsSomething() {
        assertEquals(None, OnAirTabContent.combine(None, None, None))
    }

    @Test
    fun missingSourcesCountAsEmpty() {
        val report = WelriNorReport(WelriNorReportId(3L), "title", "image", null, "")
        // Only the third source holds a value, so the first two come back as empty lists in the
        // result.
        val content = OnAirTabContent.combine(None, None, listOf(report).toOption())
        assertEquals(Some(OnAirTabContent(emptyList(), emptyList(), listOf(report))), content)
    }
}
