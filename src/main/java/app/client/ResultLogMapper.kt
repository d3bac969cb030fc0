/*
 * Formats any pair as a log line announcing a received result.
 */
package app.client

object ResultLogMapper : (Pair<*, *>) -> String {
    override fun invoke(result: Pair<*, *>): String {
        return "got result:$result"
    }
}
