package peoplecache

import android.content.ContentValues
import app.userstatus.SocialAccount
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId

/**
 * The own person's record of a linked social account (NikkeiUseCase's token store): a Facebook
 * account's address is the own person's FACEBOOK_ID, as the Facebook link request stores it.
 */
class PeopleCacheReader(private val personDao: PersonDao) {

    /** Writes the account's address as the own person's Facebook id and announces the own person as updated. */
    fun save(account: SocialAccount) {
        val values = ContentValues().apply { put("FACEBOOK_ID", account.address) }
        personDao.helper.database.update("PERSONS", values, "PERSON_KIND = ?", arrayOf(SQLitePerson.PersonKind.Profile.value.toString()))
        personDao.updatePerson(PersonId(personDao.findMyPerson(false).personId))
    }
}
