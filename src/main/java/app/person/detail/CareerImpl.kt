/*
 * An immutable value holder for one career record that implements Tagged, covering a person's
 * names and readings, company, department and title, contact numbers, address, URL, an entry
 * status and an optional start and end date.
 */
package app.person.detail

import app.model4.Tagged
import java.util.Date

/**
 * Data-class equality and copy() use every constructor property, and the two dates are the only
 * nullable ones.
 */
data class CareerImpl(
        override val imageUrlBase: String,
        override val isCareerImageOpened: Boolean,
        override val cardId: Long,
        override val fullName: String,
        override val fullNameReading: String,
        override val companyId: String,
        override val companyName: String,
        override val companyNameReading: String,
        override val department: String,
        override val title: String,
        override val email: String,
        override val companyPhoneNumber: String,
        override val departmentNumber: String,
        override val directLineNumber: String,
        override val companyFaxNumber: String,
        override val mobilePhoneNumber: String,
        override val postalCode: String,
        override val address: String,
        override val url: String,
        override val entryStatus: Int,
        override val dateFrom: Date?,
        override val dateTo: Date?
) : Tagged
