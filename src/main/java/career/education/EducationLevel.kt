package career.education

/**
 * index -1 and -2 mark the two levels outside the ordered list; OTHER uses param "not_known".
 */
enum class EducationLevel(val param: String, val index: Int, val term: Int) {
    UNKNOWN("", -1, 3),
    HIGH_SCHOOL("high_school", 0, 3),
    TECHNICAL_COLLEGE("technical_college", 1, 4),
    CAREER_COLLEGE("career_college", 2, 2),
    JUNIOR_COLLEGE("junior_college", 3, 2),
    COLLEGE("college", 4, 4),
    GRADUATE_SCHOOL("graduate_school", 5, 2),
    OTHER("not_known", -2, 3);

    companion object {
        /**
         * Throws IllegalStateException for any param matching no entry, rather than falling back
         * to UNKNOWN.
         */
        fun fromParam(param: String): EducationLevel = values().find { it.param == param } ?: error("param is $param")

        /** The level a record's kind names; a kind that names none (e.g. empty) is UNKNOWN. */
        @JvmStatic
        fun of(param: String): EducationLevel = values().find { it.param == param } ?: UNKNOWN
    }
}
