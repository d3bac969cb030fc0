/*
 * Builds or updates a Realm Booking from one JSON job record. map looks up the Booking by the
 * record's id and creates it with that key only when none exists, then overwrites its fields from
 * the JSON, so repeated calls with one id reuse one object. Callers must run it inside a Realm
 * write transaction, because Realm rejects createObject and managed-field writes outside one.
 */
package app.job.mapping

import app.json.getBoolean
import app.json.getDate
import app.card.getInt
import app.card.getLong
import app.json.getNullableInt
import app.json.getNullableString
import app.card.getString
import app.model.Booking
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class JobMapping {
    companion object JobMapper {
        fun map(realm: Realm, json: JsonNode): Booking {
            val bookingId = json.getLong("id")
            // findFirst returns null when no row has this id, and only then is a new Booking
            // created with bookingId as its primary key.
            val booking = realm.where(Booking::class.java).equalTo("id", bookingId).findFirst()
                ?: realm.createObject(Booking::class.java, bookingId)
            booking.apply {
                createdAt = json.getDate("created_at")
                updatedAt = json.getDate("updated_at")
                // For nullable reads, orEmpty turns a missing value into an empty string, which
                // matches the empty default passed to getString elsewhere.
                title = json.getNullableString("company_id").orEmpty()
                subject = json.getString("title", "")
                location = json.getString("occupation", "")
                level = json.getInt("status")
                city = json.getNullableString("annual_income").orEmpty()
                street = json.getNullableString("job_description").orEmpty()
                zip = json.getString("experience", "")
                country = json.getString("personality", "")
                size = json.getInt("max_age")
                quantity = json.getInt("min_age")
                phone = json.getString("location", "")
                startDate = json.getDate("start_date")
                endDate = json.getDate("end_date")
                fax = json.getString("labor_conditions", "")
                website = json.getString("work_hours", "")
                mobile = json.getString("vacation", "")
                notes = json.getString("employment_type", "")
                ref = json.getString("process_of_selection", "")
                extra = json.getString("published_url", "")
                alias = json.getString("logo_image_url", "")
                isEnabled = json.getBoolean("is_entry_finished", false)
                isVerified = json.getBoolean("is_owned_by_joined_company", false)
                score = json.getNullableInt("min_annual_income")
                rank = json.getNullableInt("max_annual_income")
                deletedAt = json.getDate("latest_updated_at")

                // Image URLs are stored as a list string of quoted values
                json.get("requirement_images")?.also { images ->
                    remark = images.map { """"${it.getNullableString("url")}"""" }.toString()
                }
            }
            return booking
        }

        /** This mapper, for callers that name it (JobMapping.mapper.map). */
        val mapper: JobMapper get() = this
    }
}
