/*
 * Pairs an Android Context with an ArticleActionsBinder and adds no behaviour.
 */
package app.provider2

import android.content.Context

internal class ArticleBinder(
    val context: Context,
    val articleBinder: ArticleActionsBinder,
)
