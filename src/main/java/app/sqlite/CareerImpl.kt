/*
 * Holds one career record as flat immutable values: name, company, contact and address strings,
 * image settings, an entry status code and an optional date range, typed as Tagged.
 */
package app.sqlite

import app.model4.Tagged
import java.util.Date

data class CareerImpl(val imageUrlBase: String, val isCareerImageOpened: Boolean,
				  val cardId: Long, val fullName: String, val fullNameReading: String, val companyId: String,
				  val companyName: String, val companyNameReading: String, val department: String, val title: String,
				  val email: String, val companyPhoneNumber: String, val departmentNumber: String, val directLineNumber: String,
				  val companyFaxNumber: String, val mobilePhoneNumber: String, val postalCode: String,
				  val address: String, val url: String, val entryStatus: Int,
				  val dateFrom: Date?, val dateTo: Date?): Tagged
