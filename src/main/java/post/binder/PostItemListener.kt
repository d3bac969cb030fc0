/*
 * Callbacks a post row uses to report a selected value, a refresh request or a dismissal.
 */
package post.binder

import app.post.item.PostValue

interface PostItemListener {

    fun onItemSelected(value: PostValue)

    fun onRefresh()

    fun onDismiss()
}
