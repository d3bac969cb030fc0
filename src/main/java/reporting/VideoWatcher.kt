/*
 * A fun interface, so a lambda that takes a URI string can implement it.
 */
package reporting

fun interface VideoWatcher {
    fun watchVideo(uri: String)
}
