/*
 * Current or past job, parsed from its string; of throws NullPointerException for unknown strings.
 */
package app.profile.card

enum class JobType(val value: String) {

    CURRENT_JOB("current_job"),
    PAST_JOB("past_job");

    companion object {
        @JvmStatic
        fun of(status: String): JobType = values().find { it.value == status }!!
    }

}
