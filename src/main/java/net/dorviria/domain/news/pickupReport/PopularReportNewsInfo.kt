/*
 * Holds an optional industry name, an occupation name and a list of report ids, and flattens them
 * into a Parcel. The constructor must read fields in exactly the order writeToParcel writes them,
 * or later values are misread.
 */
package net.dorviria.domain.news.pickupReport

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.onAir.report.WelriNorReportId

data class PopularReportNewsInfo(
    val industryName: MultilingualString?,
    val occupationName: MultilingualString,
    val reportIds: List<WelriNorReportId>,
) : Parcelable {

    constructor(input: Parcel) : this(
        if (input.readInt() == 0) {
            null
        } else {
            MultilingualString.CREATOR.createFromParcel(input)
        },
        MultilingualString.CREATOR.createFromParcel(input),
        mutableListOf<WelriNorReportId>().also { reportIds ->
            val reportIdCount = input.readInt()
            (0 until reportIdCount).forEach { _ ->
                reportIds.add(WelriNorReportId.CREATOR.createFromParcel(input))
            }
        }
    )

    override fun writeToParcel(output: Parcel, i: Int) {
        // Writes 1 then the value when present, or only 0 when null, matching the flag check in
        // the constructor.
        industryName?.let {
            output.writeInt(1)
            it.writeToParcel(output, i)
        } ?: run {
            output.writeInt(0)
        }
        occupationName.writeToParcel(output, i)
        // The size must go first so the reader knows how many ids to read back.
        val reportIdCount = reportIds.size
        output.writeInt(reportIdCount)
        reportIds.forEach {
            it.writeToParcel(output, i)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopularReportNewsInfo> {
            override fun createFromParcel(input: Parcel) = PopularReportNewsInfo(input)
            override fun newArray(size: Int) = arrayOfNulls<PopularReportNewsInfo>(size)
        }
    }
}
