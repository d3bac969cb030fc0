/*
 * Wraps a numeric update id; `toString` prints only the number, so `UpdateId(42)` gives "42".
 */
package app.company.vp

data class UpdateId(
    val value: Long
) {
    override fun toString(): String = value.toString()
}
