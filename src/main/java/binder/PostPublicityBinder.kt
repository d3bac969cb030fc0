package binder

import android.view.View
import android.widget.RadioGroup
import app.model3.FeedPost
import app.post.action.PostPublicityUpdateAction
import app.post.item.PostVisibility
import net.eightapp.R

/**
 * The publicity choice of one own post (everyone, or linked people only): shows the current choice
 * and sends a new one to the server when the user picks it.
 */
class PostPublicityBinder(
    private val view: View,
    private val post: FeedPost,
    private val postPublicityUseCase: PostPublicityUpdateAction,
) {
    private val choices: RadioGroup by lazy { view.findViewById<RadioGroup>(R.id.post_publicity_choices) }

    fun bind(current: PostVisibility) {
        // Set before the listener, so showing the current choice sends nothing.
        choices.setOnCheckedChangeListener(null)
        when (current) {
            PostVisibility.ALL -> choices.check(R.id.post_publicity_all)
            PostVisibility.LINKED -> choices.check(R.id.post_publicity_linked)
            PostVisibility.UNDEFINED -> choices.clearCheck()
        }
        var shown = current
        choices.setOnCheckedChangeListener { _, checkedId ->
            val selected = when (checkedId) {
                R.id.post_publicity_all -> PostVisibility.ALL
                R.id.post_publicity_linked -> PostVisibility.LINKED
                else -> return@setOnCheckedChangeListener
            }
            if (selected != shown) {
                shown = selected
                postPublicityUseCase.execute(view.context, post.postId, selected)
            }
        }
    }
}
