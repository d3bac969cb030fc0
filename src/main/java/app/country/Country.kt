package app.country

class Country(val code: String, val name: String) {

    /** The code under the name the onboarding country picker reads. */
    val countryCode: String get() = code

    /** The name under the name the onboarding country picker reads. */
    val countryName: String get() = name

    override fun toString(): String = "Country(code=$code, name=$name)"

    /**
     * Two countries are equal only when both code and name match, so the same code with different
     * names compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
