/*
 * Contact menu choices, each tied to a title string resource; value equals the entry's declaration
 * position.
 */
package app.contacts

import androidx.annotation.StringRes
import net.eightapp.R

enum class ContactMenuType(@StringRes val displayNameResId: Int) {

	EXCHANGED_PERSON(R.string.contact_menu_title),
	SHARED_PERSON(R.string.contact_menu_team_title),
	COMPANY(R.string.company_list_menu_title);

	val value: Int = ordinal

	companion object {}
}
