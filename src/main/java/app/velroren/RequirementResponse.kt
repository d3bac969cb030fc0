/*
 * Maps integer codes to responses; from returns UNKNOWN for any unlisted code, such as 5.
 */
package app.velroren

enum class RequirementResponse(val value: Int) {
    UNKNOWN(-1), REJECT(0), RECEIVE(1);

    companion object {
        @JvmStatic
        fun from(value: Int): RequirementResponse {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
