/*
 * Writes a PopularReportNewsInfo into a Parcel, rewinds it and reads it back through its CREATOR.
 * Each test expects a value equal to the original, once with a null first field and once with it
 * set.
 */
package net.dorviria.domain.news.pickupReport

import android.os.Parcel
import net.dorviria.domain.displayEntity.MultilingualString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PopularReportNewsInfoTest {

    private fun roundTrip(info: PopularReportNewsInfo): PopularReportNewsInfo {
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinding to 0 makes the read start from the beginning instead of where writing ended.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy has been made.
        return PopularReportNewsInfo.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun nullIndustryNameAndEmptyReportsSurviveTheParcel() {
        val info = PopularReportNewsInfo(null, MultilingualString("営業", "Sales"), emptyList())
        assertEquals(info, roundTrip(info))
    }

    @Test
    fun industryNameSurvivesTheParcel() {
        val info = PopularReportNewsInfo(MultilingualString("製造", "Manufacturing"), MultilingualString("営業", "Sales"), emptyList())
        assertEquals(info, roundTrip(info))
    }
}
