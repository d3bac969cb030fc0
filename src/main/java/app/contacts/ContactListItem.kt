/*
 * Defines each kind of row a contact list can hold. The kinds are a full person entry, a bare
 * person id, a card being uploaded, a company with its person count, a group of skill-based people
 * recommendations, and section header rows. Person also meets the PersonListItem contract and uses
 * its person id as its row id.
 */
package app.contacts

import app.action2.ActionId
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.user.UserIcon

sealed class ContactListItem {

	data class Person constructor(
		override val personId: net.dorviria.domain.person.PersonId,
		override val personKind: ShareScope,
		override val linkStatusIcon: LinkStatusIcon,
		override val cardImage: CardImage,
		override val companyName: String,
		override val department: String,
		override val title: String,
		override val nameOrUpdatingStatus: String,
		override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
		override val userIcon: Option<UserIcon>,
		override val sticky: Option<ScanStatus.TintedScanStatus>,
		override val alert: Option<String>,
		val visibilities: ContactVisibilities,
		val actionId: Option<ActionId>
	) : ContactListItem(), PersonIdentity.PersonListItem {

		/**
		 * Row identity is the person id alone, not the whole set of data class fields.
		 */
		override val id: Any get() =
			personId
	}

	/**
	 * The internal constructor limits creation of this row to code in the same module.
	 */
	data class PersonId internal constructor(
			val personId: net.dorviria.domain.person.PersonId
	) : ContactListItem()

	/**
	 * An upload row can be built with no arguments, in which case it shows NoImage.
	 */
	data class UploadingCard(
		val cardImage: CardImage = CardImage.NoImage
	) : ContactListItem()

	data class Company(
			val name: String,
			val personCount: Int
	) : ContactListItem()

	/**
	 * Not a list row itself; these values only appear inside PeopleRecommendations, which is.
	 */
	data class PeopleRecommendation(
		val skillTag: SkillTag,
		val peopleCount: Int,
		val photoIcons: List<UserIcon>
	)

	data class PeopleRecommendations constructor(
		val values: List<PeopleRecommendation>
	) : ContactListItem()

	/**
	 * Header rows that only carry the text to show above a group of entries.
	 */
	sealed class PersonInitialItem : ContactListItem() {

		data class PersonNameInitial(override val name: String) : PersonInitialItem()

		data class YearMonth(override val name: String) : PersonInitialItem()

		data class CompanyNameInitial(override val name: String) : PersonInitialItem()

		data class UploadingCards(override val name: String) : PersonInitialItem()

		abstract val name: String
	}
}
