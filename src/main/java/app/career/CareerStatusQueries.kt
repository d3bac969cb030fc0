package app.career

import app.model.PersonProfile
import app.model4.ShareScope
import app.model5.RealmProvider
import io.realm.Realm

/**
 * The own profile's row as the career editors read it: the own person (ShareScope.ME), whose
 * summary is the career summary and whose description is the job description (the fields
 * app.person6.PersonProfileWriter writes after SummaryUpdater / JobDescriptionUpdater saved them).
 */
internal object CareerStatusQueries {
    /** The own person's row, or null before the own profile is stored. */
    fun findCurrentMeCard(realm: Realm): PersonProfile? =
        realm.where(PersonProfile::class.java)
            .equalTo("kind", ShareScope.ME.rawValue)
            .findFirst()
}

/** The own job description (the row's description, see [CareerStatusQueries]). */
internal val PersonProfile.otherSummary: String
    get() = description

/** Runs [block] on a Realm of this provider and returns its result (RealmProvider.readQuery). */
internal fun <R> RealmProvider.read(block: (Realm) -> R): R = readQuery { block(it) }
