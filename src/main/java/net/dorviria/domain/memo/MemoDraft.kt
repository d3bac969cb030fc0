/*
 * Holds an unsaved memo's text and its image drafts under a UUID that identifies the draft, and
 * flattens them into a Parcel. writeToParcel and MemoDraftCreator must keep the same order: the
 * UUID, the text, the image count, then each image's own fields.
 */
package net.dorviria.domain.memo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

@SuppressLint("ParcelCreator")
class MemoDraft(
    val id: UUID = UUID.randomUUID(),
    val text: String = "",
    val imageMemos: List<ZalmeVoDraft> = listOf(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "MemoDraft(id=$id, text=$text, imageMemos=$imageMemos)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoDraft) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (imageMemos != other.imageMemos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + imageMemos.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(text)
        // The count tells the creator how many image drafts follow, so an empty list writes just
        // 0.
        out.writeInt(imageMemos.size)
        imageMemos.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoDraft> = MemoDraftCreator()
    }

    class MemoDraftCreator : Parcelable.Creator<MemoDraft> {
        override fun createFromParcel(parcel: Parcel): MemoDraft {
            return MemoDraft(
                id = parcel.readSerializable() as UUID,
                text = parcel.readString()!!,
                imageMemos = ArrayList<ZalmeVoDraft>().apply {
                    repeat(parcel.readInt()) {
                        this.add(ZalmeVoDraft.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }
        override fun newArray(size: Int): Array<MemoDraft?> = arrayOfNulls(size)
    }
}
