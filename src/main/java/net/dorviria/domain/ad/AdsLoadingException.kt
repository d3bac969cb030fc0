package net.dorviria.domain.ad

class AdsLoadingException(val reason: AdsLoadingErrorCode = AdsLoadingErrorCode.UNKNOWN) : Exception() {
    override fun toString(): String {
        // Describes the exception with its error code, for string templates, logging or debuggers.
        return "AdsLoadingException(reason=$reason, code=${reason.code})"
    }

    enum class AdsLoadingErrorCode(val code: Int) {
        INTERNAL_ERROR(0),
        INVALID_REQUEST(1),
        NETWORK_ERROR(2),
        NO_FILL(3),
        /**
         * Negative codes sit beside the non-negative ones, so the codes are not contiguous.
         */
        SLOT_EMPTY(-2),
        UNKNOWN(-1)
    }
}
