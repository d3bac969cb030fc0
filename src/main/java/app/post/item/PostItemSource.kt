/*
 * A value source whose value is an optional post item.
 */
package app.post.item

import app.webview.ValueSource
import core.option.Option

interface PostItemSource : ValueSource<Option<PostItem>>
