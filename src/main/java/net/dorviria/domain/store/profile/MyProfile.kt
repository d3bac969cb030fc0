/*
 * Implements Profile for the signed-in user by reading two sources on every property access.
 * personId and premium status come from personDao.findMe(false), while name, company, department,
 * title, phone and email come from the card repository's profile card. Nothing is cached, so each
 * getter repeats its lookup. The card-backed getters use !!, so they throw NullPointerException
 * when no profile card is stored.
 */
package net.dorviria.domain.store.profile

import app.model4.CardSide
import app.model4.ImageSize
import card.view.CardRepository
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson

class MyProfile(
    private val personDao: PersonDao,
    private val meInfoRepository: CardRepository
) : Profile {
    /**
     * Reads the premium plan from the self person (findMe); an unknown stored value counts as not premium.
     */
    override val isPremium: Boolean
        get() {
            return person.premiumStatus.isPremium
        }

    override val companyName: String
        get() = meInfoRepository.findProfileCard()!!.companyName

    override val companyPhoneNumber: String
        get() = meInfoRepository.findProfileCard()!!.companyPhoneNumber

    override val department: String
        get() = meInfoRepository.findProfileCard()!!.department

    /**
     * The URL depends only on size and side, because the my_card_images path already refers to the
     * current user. NormalFriendProfile instead puts a person id in its path.
     */
    override fun getDisplayCardImageUrl(size: ImageSize, target: CardSide): String {
        return "eight_api:///my_card_images/display_card?target=${target.value}&size=${size.value}&nocard=1&kind=1"
    }

    override val email: String
        get() = meInfoRepository.findProfileCard()!!.email

    override val fullName: String
        get() = meInfoRepository.findProfileCard()!!.fullName

    override val personId: Long
        get() = person.personId


    /**
     * withEmailsが指定されているときのみメールアドレスが返るので取り扱い注意。
     */
    val person: SQLitePerson
        get() {
            return personDao.findMe(false)
        }


    override val title: String
        get() = meInfoRepository.findProfileCard()!!.title
}
