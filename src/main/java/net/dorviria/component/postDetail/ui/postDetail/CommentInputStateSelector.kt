/*
 * Unwraps an optional comment input state into a nullable one, passable wherever a function value
 * is expected.
 */
package net.dorviria.component.postDetail.ui.postDetail

import comment.CommentInputState
import core.option.Option

object CommentInputStateSelector : (Option<CommentInputState>) -> CommentInputState? {
    override fun invoke(option: Option<CommentInputState>): CommentInputState? = option.getOrNull()
}
