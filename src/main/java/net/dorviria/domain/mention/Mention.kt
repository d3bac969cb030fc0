/*
 * Identifies a mentioned entity by its kind and numeric id, and carries it through Android
 * Parcels. writeToParcel writes the kind's enum name and then the id, and createFromParcel reads
 * them back in that same order. The other mention element classes embed this layout inside their
 * own parcels. Equality and hash depend only on kind and id.
 */
package net.dorviria.domain.mention

import android.os.Parcel
import android.os.Parcelable

class Mention(
    @JvmField
    var kind: Kind,
    @JvmField
    var id: Long
) : Parcelable {

    enum class Kind(val value: Int) {
        PERSON(1);

        companion object
    }

    companion object CREATOR : Parcelable.Creator<Mention> {
        override fun createFromParcel(parcel: Parcel): Mention {
            // Kind is restored by its constant name through valueOf, which throws for a name that
            // no constant of this build has.
            return Mention(
                    Mention.Kind.valueOf(parcel.readString()!!),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Mention?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun copyOf(mention: Mention): Mention {
            return Mention(mention.kind, mention.id)
        }
    }

    override fun toString(): String {
        return "Mention(kind=$kind, id=$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Mention) {
            return false
        }

        return kind == other.kind && id == other.id
    }

    override fun hashCode(): Int {
        var hash = 0

        // Classic 31-multiplier hash: the result is 31 * kind.hashCode() + id.hashCode(), so it
        // agrees with equals.
        hash = hash * 31 + kind.hashCode()
        hash = hash * 31 + id.hashCode()

        return hash
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match createFromParcel, or the kind and id are read out of
        // step.
        out.writeString(kind.name)
        out.writeLong(id)
    }
}
