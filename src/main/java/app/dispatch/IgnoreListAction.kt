/*
 * Discards any list; zipSingles uses it to drop zipped results.
 */
package app.dispatch

internal object IgnoreListAction : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        // do nothing
    }
}
