package app.introduce

import android.content.Context
import app.factory.UserIconBinder
import net.dorviria.domain.person.PersonId

class IntroduceActionHandler(
        private val context: Context,
        private val router: UserIconBinder,
        private val action: IntroduceListener
) {
    /**
     * Callback raised when the user asks for an introduction to the given person.
     */
    interface IntroduceListener {
        fun askToIntroduce(personId: PersonId)
    }
}
