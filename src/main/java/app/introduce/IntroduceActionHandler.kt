package app.introduce

import android.content.Context
import app.factory.UserIconBinder
import net.dorviria.domain.person.PersonId

class IntroduceActionHandler(
        val context: Context,
        val router: UserIconBinder,
        private val action: IntroduceListener
) {
    /** Passes the tap on a row's introduce button to the listener. */
    fun openIntroductionRequestActivity(personId: PersonId) = action.askToIntroduce(personId)

    /**
     * Callback raised when the user asks for an introduction to the given person.
     */
    interface IntroduceListener {
        fun askToIntroduce(personId: PersonId)
    }
}
