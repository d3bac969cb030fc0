package app.core.types

/**
 * Single shared instance whose string form is `kotlin.Unit`.
 */
object Unit {
    /**
     * Same string form as the standard Kotlin Unit.
     */
    override fun toString() = "kotlin.Unit"
}
