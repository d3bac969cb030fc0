/*
 * Holds a mutable feed order that callers can read and replace.
 */
package app.ui.state

import app.post.paging.PostFeedOrder

interface StateHolder {
    var state: PostFeedOrder
}
