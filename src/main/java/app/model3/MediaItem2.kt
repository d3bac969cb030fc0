package app.model3

import app.util.PatternUtil
import io.realm.RealmObject

/**
 * Realm model; every constructor argument has a default because Realm needs a no-argument
 * constructor to build instances.
 */
open class MediaItem2(
    open var path: String = "",
    open var width: Int = 0,
    open var height: Int = 0

) : RealmObject() {
    // Inserts "_thumbnail" in front of the part of the path matched by the extension pattern
    val thumbnailPath: String
        get() = PatternUtil.extensionPattern.matcher(path).replaceFirst("_thumbnail$0")
}
