/*
 * Supplies an optional received link-request comment, where an empty Option means no comment.
 */
package app.colleague

import app.webview.ValueSource
import core.option.Option

interface LinkRequestCommentSource : ValueSource<Option<LinkRequestReceivedComment>>
