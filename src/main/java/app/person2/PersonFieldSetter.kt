/*
 * Contract for setting the full name, photo URL, gender-based card image and birthday, where
 * gender and date accept null.
 */
package app.person2

import person.gender.Gender
import java.util.Date

interface PersonFieldSetter {
    fun setFullName(fullName: String)
    fun setPhotoUrl(photoUrl: String)
    fun setCardImage(gender: Gender?)
    fun setBirthday(date: Date?)
}
