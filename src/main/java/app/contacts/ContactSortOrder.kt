/*
 * Contact sort choices with display labels. Each entry's value is its ordinal, so reordering the
 * entries changes their integer values.
 */
package app.contacts

import androidx.annotation.StringRes
import net.eightapp.R

enum class ContactSortOrder(@StringRes val displayNameResId: Int) {

	EXCHANGED_DATE(R.string.contact_sort_date),
	PERSON_NAME(R.string.contact_sort_name),
	COMPANY_NAME(R.string.contact_sort_company);

	val value: Int = ordinal

	companion object {

		/**
		 * Reverse of value: 1 gives PERSON_NAME, while 3 matches no entry and throws
		 * IllegalArgumentException.
		 */
		fun fromValue(value: Int): ContactSortOrder = enumValues<ContactSortOrder>().firstOrNull { it.value == value }
			?: throw IllegalArgumentException("Unexpected contact sort order ($value) is given.")
	}
}
