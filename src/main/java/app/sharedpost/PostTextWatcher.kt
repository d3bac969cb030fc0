/*
 * Watches the post text field. On each edit it looks for newly typed URLs to validate as a link
 * preview, and republishes the mention controller's active message. Only onTextChanged does any
 * work.
 */
package app.sharedpost

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.rxjava3.core.Observable

class PostTextWatcher(private val owner: CreatePostView): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = owner.run {
        val text = s.toString()
        // Only the newly inserted part of the text is checked for urls
        val inserted = text.substring(start, start + count)

        // No request is made when the view is compact, links cannot be attached, an attachment
        // exists or no new URL is found; only the first new URL is validated, and both results and
        // errors are ignored.
        model.disposables.add(
            model.validateOgpUrl(
                Observable.just(inserted)
                    .filter { !owner.isCompact }
                    .filter { model.canAttachLink(owner.context) }
                    .filter { !model.hasAttachment() }
                    .map { model.findUrls(owner.context, text, it) }
                    .map { model.filterNewUrls(it) }
                    .filter { it.isNotEmpty() }
                    .map { it.first() },
                false
            ).subscribe({ }, { })
        )

        model.message.onNext(model.mentionController.selectActiveMessage())
    }
}
