package app.util

import java.util.regex.Pattern

/**
 * Patterns for image paths.
 */
object PatternUtil {
    /**
     * The file extension at the end of a path, dot included: ".jpg" in "a/b.jpg". A path whose
     * last segment has no dot does not match.
     */
    @JvmField
    val extensionPattern: Pattern = Pattern.compile("\\.[^./]+$")
}
