/*
 * Stateless function that gives a list's size; one shared instance serves every caller.
 */
package app.news

internal object ListSizeFunction : Function1<List<*>, Int> {
    override operator fun invoke(listItems: List<*>): Int {
        return listItems.size
    }
}
