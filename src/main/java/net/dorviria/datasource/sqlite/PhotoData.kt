/*
 * Holds a captured card photo: front path, optional back path, capture mode, invite state and
 * label ids. It round-trips through a Parcel like Card, in a fixed field order. Fields not passed
 * in take defaults, such as the current time for createdAt and empty strings for workUUID and
 * uniqueKey. getDisplayKey picks the identifier to show for the photo.
 */
package net.dorviria.datasource.sqlite

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.sqlite.CaptureMode
import net.dorviria.domain.label.LabelId
import java.util.Date
import java.util.UUID

@SuppressLint("ParcelCreator")
data class PhotoData(
        val photoId: String,
        val isDoubleSide: Boolean,
        val cardKind: Card.CardKind,
        var frontPath: String,
        var backPath: String? = null,
        val workUUID: String = "",
        val uniqueKey: String = "",
        val inviteStatus: CheckStatus = CheckStatus.UNKNOWN,
        val cardDataSource : CaptureMode = CaptureMode.CONTINUOUS_SHOT_WITH_OCR,
        val createdAt: Long = Date().time,
        val labelIds: List<LabelId> = listOf(),
        val shouldInvite:Boolean
) : Parcelable {
    /**
     * Convenience constructor for a new capture: it generates a random UUID as photoId, takes the
     * current time, leaves backPath null, sets inviteStatus to UNKNOWN and shouldInvite to false.
     */
    constructor(
            isDoubleSide: Boolean,
            cardKind: Card.CardKind,
            frontPath: String,
            cardDataSource : CaptureMode
    ): this(
            UUID.randomUUID().toString(),
            isDoubleSide,
            cardKind,
            frontPath,
            null,
            "",
            "",
            CheckStatus.UNKNOWN,
            cardDataSource,
            Date().time,
            listOf(),
            false
    )

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PhotoData> = PhotoDataCreator()
    }

    /**
     * Integer codes -1, 0 and 1, while parcelling uses the constant names instead.
     */
    enum class CheckStatus(val value: Int){
        UNKNOWN(-1),
        UN_CHECKED(0),
        CHECKED(1);

        companion object {
            @JvmStatic
            fun of(value: Int): CheckStatus {
                // Any code other than -1, 0 or 1 throws IllegalArgumentException.
                return values().firstOrNull { it.value == value }
                        ?: throw IllegalArgumentException("value is $value")
            }
        }
    }

    class PhotoDataCreator : Parcelable.Creator<PhotoData> {
        override fun createFromParcel(parcel: Parcel): PhotoData {
            // backPath is read without !! because it may have been written as null. labelIds are
            // read by first taking the count written before them, then reading that many
            // parcelables.
            return PhotoData(
                    photoId = parcel.readString()!!,
                    isDoubleSide = parcel.readInt() != 0,
                    cardKind = Card.CardKind.valueOf(parcel.readString()!!),
                    frontPath = parcel.readString()!!,
                    backPath = parcel.readString(),
                    workUUID = parcel.readString()!!,
                    uniqueKey = parcel.readString()!!,
                    inviteStatus = CheckStatus.valueOf(parcel.readString()!!),
                    cardDataSource = CaptureMode.valueOf(parcel.readString()!!),
                    createdAt = parcel.readLong(),
                    labelIds = (0 until parcel.readInt()).map {
                        // The PhotoData class loader is passed so LabelId can be found when
                        // unparcelling, and !! throws if an entry comes back null.
                        parcel.readParcelable<LabelId>(PhotoData::class.java.classLoader)!!
                    },
                    shouldInvite = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhotoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photoId)
        out.writeInt((if (isDoubleSide) 1 else 0))
        out.writeString(cardKind.name)
        out.writeString(frontPath)
        out.writeString(backPath)
        out.writeString(workUUID)
        out.writeString(uniqueKey)
        out.writeString(inviteStatus.name)
        out.writeString(cardDataSource.name)
        out.writeLong(createdAt)
        // The count must come before the items so the reader's range knows how many LabelId
        // entries to read.
        out.writeInt(labelIds.size)
        labelIds.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt((if (shouldInvite) 1 else 0))
    }

    /**
     * Returns uniqueKey when it is non-empty, otherwise photoId, e.g. a photo made with the
     * convenience constructor shows its generated UUID.
     */
    fun getDisplayKey() = run {
        if(uniqueKey.isEmpty()) photoId else uniqueKey
    }
}
