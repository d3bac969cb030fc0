/*
 * Turns one JSON object describing a friend card into a Card record. The shared factory reads each
 * field by its JSON key and turns the entry status and delivery status integer codes into their
 * enum types. It then passes those values, together with fixed values for fields the JSON lacks,
 * to the Card constructor. The factory keeps no state between calls, so one instance serves every
 * parse.
 */
package app.cards

import app.card.getInt
import app.card.getIntOrDefault
import app.card.getLong
import app.card.getString
import app.card.getStringOrDefault
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.datasource.sqlite.Card

internal object CardMapping {
	/**
	 * Single shared instance; CardFactory has no fields, so callers can reuse it for every parse.
	 */
	val factory = CardFactory()

	class CardFactory {
		// Reads each key in turn and builds the Card from the results. Keys read with getString,
		// getInt or getLong get no default here; company_id, front_url1 and the two timestamps are
		// read with an empty-string default instead.
		fun parse(jsonNode: JsonNode): Card {
			val cardId = jsonNode.getLong("id")
			val personId = jsonNode.getLong("object_person_id")
			val frontFullName = jsonNode.getString("front_full_name")
			val frontFullNameReading = jsonNode.getString("front_full_name_reading")
			val frontEmailAddress = jsonNode.getString("front_email")
			val frontCompanyName = jsonNode.getString("front_company_name")
			val frontCompanyNameReading = jsonNode.getString("front_company_name_reading")
			val frontDepartmentName = jsonNode.getString("front_department")
			val frontTitle = jsonNode.getString("front_title")
			val frontPostalCode = jsonNode.getString("front_postal_code")
			val frontPostalAddress = jsonNode.getString("front_address")
			val frontOfficeTel = jsonNode.getString("front_company_phone_number")
			val frontDepartmentTel = jsonNode.getString("front_department_number")
			val frontDirectTel = jsonNode.getString("front_direct_line_number")
			val frontFaxTel = jsonNode.getString("front_company_fax_number")
			val frontMobileTel = jsonNode.getString("front_mobile_phone_number")
			// The JSON key has no front_ prefix, although the value is stored in frontCompanyId
			// and passed on as companyId.
			val frontCompanyId = jsonNode.getStringOrDefault("company_id", "")
			val frontUrl1 = jsonNode.getStringOrDefault("front_url1", "")
			// entry_status arrives as an integer code and is converted to an EntryStatus through
			// EntryStatus.of before being stored.
			val frontEntryStatus = EntryStatus.of(jsonNode.getInt("entry_status"))
			val frontCreatedAt = jsonNode.getStringOrDefault("created_at", "")
			val frontUpdatedAt = jsonNode.getStringOrDefault("updated_at", "")
			// Both flags stay raw integers and are passed unchanged to reEntryFlag and
			// fullEntryStatus.
			val frontReentryFlag = jsonNode.getInt("reentry_flag")
			val frontFullEntryFlag = jsonNode.getInt("full_entry_flag")
			// When delivery_status is missing, the default is UNKNOWN's own integer code. That
			// default then goes through the same fromValue conversion as a value read from the
			// JSON.
			val deliveryStatusValue = jsonNode.getIntOrDefault("delivery_status", DeliveryStatus.UNKNOWN.toInt())
			val deliveryStatus = DeliveryStatus.fromValue(deliveryStatusValue)

			// Fields the JSON does not carry for a friend card are fixed here (as the card store
			// stores them): the kind is always Friend, the career dates are empty, the display order
			// is 1, the job is current, and the card is primary and not activated.
			return Card(
				cardId = cardId,
				personId = personId,
				cardKind = Card.CardKind.Friend,
				fullName = frontFullName,
				fullNameReading = frontFullNameReading,
				email = frontEmailAddress,
				companyName = frontCompanyName,
				companyNameReading = frontCompanyNameReading,
				department = frontDepartmentName,
				title = frontTitle,
				postalCode = frontPostalCode,
				address = frontPostalAddress,
				companyPhoneNumber = frontOfficeTel,
				departmentNumber = frontDepartmentTel,
				directLineNumber = frontDirectTel,
				companyFaxNumber = frontFaxTel,
				mobilePhoneNumber = frontMobileTel,
				url = frontUrl1,
				careerDateFrom = "",
				careerDateTo = "",
				cardDisplayNum = 1,
				createdAt = frontCreatedAt,
				updatedAt = frontUpdatedAt,
				entryStatus = frontEntryStatus,
				reEntryFlag = frontReentryFlag,
				fullEntryStatus = frontFullEntryFlag,
				companyId = frontCompanyId,
				cardDeliveryStatus = deliveryStatus,
				jobStatus = JobType.CURRENT_JOB,
				isPrimary = true,
				isActivated = false
			)
		}
	}
}
