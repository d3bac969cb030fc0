package nearbyexchange

import android.content.Context
import android.widget.Toast
import app.client.ExchangingPerson
import app.client.ExchangingPerson.ExchangeStatus.CompletedStatus
import app.exchange.token.ExchangeResult
import net.eightapp.R

/**
 * Tells the user of the near-by exchange screen about exchanges that others made over the token
 * one has on air (they also appear in the list).
 */
class NearByExchangeHelper(val context: Context) {

    /** [person] has exchanged cards with one: a short message names them and the result. */
    fun onExchanged(person: ExchangingPerson<CompletedStatus>) {
        val textRes = when (person.status.result) {
            ExchangeResult.ExchangeStatus.EXCHANGED_NOW -> R.string.v8_activity_near_by_exchange_status_exchanged
            ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED -> R.string.v8_activity_near_by_exchange_status_already_exchanged
            ExchangeResult.ExchangeStatus.SAVED_AS_FRIEND -> R.string.v8_activity_near_by_exchange_status_add_friend_card
        }
        Toast.makeText(context, person.name + "\n" + context.getString(textRes), Toast.LENGTH_SHORT).show()
    }
}
