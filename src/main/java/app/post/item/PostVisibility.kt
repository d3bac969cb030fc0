/*
 * Maps integer visibility codes to enum constants.
 */
package app.post.item

enum class PostVisibility(val value: Int) {
    UNDEFINED(0),
    ALL(1),
    LINKED(2),
    ;

    companion object {
        @JvmStatic
        fun of(value: Int): PostVisibility {
            PostVisibility.values().forEach {
                if (it.value == value) return it
            }
            // Any code other than 0, 1 or 2 throws, for example of(3), rather than falling back to
            // UNDEFINED.
            throw IllegalArgumentException()
        }
    }
}
