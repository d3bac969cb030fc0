package app.company4

import android.content.ContentValues
import app.account.link.ProviderAccountRemover
import app.userstatus.SocialAccount
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The step after the server unlinked [account]: a Facebook account's address is kept in the own
 * person's FACEBOOK_ID column (ReceiveNewsWorker stores it there, and an account list without
 * Facebook empties it), so unlinking Facebook empties that column and tells the own person's
 * observers it changed. Other providers keep nothing in the person tables.
 */
class DeleteSocialAccountAction(
    private val account: SocialAccount,
    private val remover: ProviderAccountRemover
) : Function<Unit, Single<Unit>> {

    override fun apply(t: Unit): Single<Unit> = Single.fromCallable {
        if (account.type == SocialAccount.SocialAccountType.FACEBOOK) {
            val personDao = remover.dbClient
            val myPersonId = personDao.getMyPersonId(false)
            val values = ContentValues()
            values.put("FACEBOOK_ID", "")
            personDao.databaseHelper.database.update("PERSONS", values, "PERSON_ID = ?", arrayOf(myPersonId.value.toString()))
            personDao.updatePerson(myPersonId)
        }
        Unit
    }
}
