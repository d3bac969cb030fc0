/*
 * Models a status as Idle, a Pending stage (Waiting, Processing or Failed), or a Success variant
 * that carries a PersonId.
 */
package net.dorviria.domain.onlineCytaTia

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import net.dorviria.domain.person.PersonId

sealed class OnlineCytaTiaStatus {

    @SuppressLint("ParcelCreator")
    sealed class Success : OnlineCytaTiaStatus(), Parcelable {
        abstract val personId: PersonId

        @Parcelize
        class EXCHANGE(override val personId: PersonId) : Success()

        @Parcelize
        class ALREADY_LINKED(override val personId: PersonId) : Success()

        @Parcelize
        class SAVE_AS_FRIEND(override val personId: PersonId) : Success()
    }

    sealed class Pending : OnlineCytaTiaStatus() {
        object Waiting : Pending()

        object Processing : Pending()

        object Failed : Pending()
    }

    object Idle : OnlineCytaTiaStatus()
}
