package events

import app.client.ExchangingPerson

/** What the near-by exchange list tells its screen. */
object NearByEvents {

    /** A tap on a person's row ([position] in the list; may be RecyclerView.NO_POSITION). */
    sealed class ItemEvent(val position: Int, val person: ExchangingPerson<*>) {

        /** Exchange (or retry the exchange) with [person]. */
        class ExchangeButtonTapped(position: Int, person: ExchangingPerson<*>) : ItemEvent(position, person)

        /** Open [person]'s profile after an exchange. */
        class ProfileViewButtonTapped(position: Int, person: ExchangingPerson<*>) : ItemEvent(position, person)

        companion object {
            fun exchangeButtonTapped(position: Int, person: ExchangingPerson<*>): ItemEvent =
                ExchangeButtonTapped(position, person)

            fun profileViewButtonTapped(position: Int, person: ExchangingPerson<*>): ItemEvent =
                ProfileViewButtonTapped(position, person)
        }
    }
}
