/*
 * Maps each updated field to its column name string, with a lookup back from that string.
 */
package app.post.item

enum class UpdatedColumn(val updatedColumnName: String){

    COMPANY_NAME("front_company_name"),
    TITLE("front_title"),
    ADDRESS("front_address"),
    DEPARTMENT("front_department"),
    EDUCATIONAL_RECORD("educational_record"),
    JOB_DESCRIPTION("job_description"),
    CAREER_SUMMARY("career_summary"),
    CAREER_DATE_TO("career_date_to"),
    CAREER_DATE_FROM("career_date_from"),
    DISPLAY_ORDER("display_order"),
    JOB_STATUS("job_status"),
    IS_PRIMARY("is_primary"),
    CARD_ID("card_id");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose name matches. An
         * unknown or null name gives null, since no entry's name is null.
         */
        fun fromUpdatedColumnName(updatedColumnName: String?): UpdatedColumn? {
            for (value in UpdatedColumn.values()) {
                if (value.updatedColumnName == updatedColumnName) {
                    return value
                }
            }
            return null
        }
    }
}
