/*
 * Fixed version 1.7.10 whose components are packed into one integer code used for ordering,
 * equality and hashing.
 */
package app.core.types

class Version : Comparable<Version> {
    companion object {
        val CURRENT = Version()
    }

    val major: Int
    val minor: Int
    val patch: Int
    val code: Int

    init {
        major = 1
        minor = 7
        patch = 10

        require(!(major !in 0..255 || minor !in 0..255 || patch !in 0..255)) { "Version components are out of range: $major.$minor.$patch" }
        // one byte each for minor and patch, major above them
        code = major shl 16 or (minor shl 8) or patch
    }

    override operator fun compareTo(other: Version): Int {
        return code - other.code
    }

    override fun hashCode(): Int = code

    override fun equals(obj: Any?): Boolean = when (obj) {
        is Version -> this === obj || code == obj.code
        else -> false
    }

    override fun toString(): String = "$major.$minor.$patch"
}
