/*
 * Changes the current user's realm profile one field per call, each call in its own write
 * transaction on the profile returned by requireMe.
 */
package app.person6

import app.model5.RealmProvider
import app.person2.PersonFieldSetter
import person.gender.Gender
import java.util.Date

/**
 * [PersonProfile] の値を変更します。
 */

class PersonProfileWriter(private val realmManager: RealmProvider) : PersonFieldSetter {
    
    /**
     * The parameter is stored in summary, not in a name field.
     */
    override fun setFullName(careerSummary: String) {
        realmManager.writeTransaction { realm ->
            requireMe(realm).summary = careerSummary
        }
    }
    
    override fun setPhotoUrl(s: String) {
        realmManager.writeTransaction { realm ->
            requireMe(realm).description = s
        }
    }
    
    /**
     * A null gender is stored as Gender.UNKNOWN's raw value, so visibility is never left empty.
     */
    override fun setCardImage(gender: Gender?) {
        realmManager.writeTransaction { realm ->
            requireMe(realm).visibility = (gender ?: Gender.UNKNOWN).rawValue
        }
    }
    
    /**
     * A null date is written as is and clears createdAt.
     */
    override fun setBirthday(date: Date?) {
        realmManager.writeTransaction { realm ->
            requireMe(realm).createdAt = date
        }
    }
    
}
