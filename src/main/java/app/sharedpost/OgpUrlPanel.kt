/*
 * Drives the URL entry panel of the post composer. It binds the composer's state stream to the
 * preview card views and turns typed or clipboard text into OGP validation requests. Any edit
 * hides the card at once; after one second with no more typing, a valid URL shows the loading card
 * and goes to loadOgp, whose result is pushed into loadingState. Subscriptions made in init go
 * through autoDispose, while validation subscriptions are added to the model's disposables. Editor
 * actions and the help button both call onSubmit.
 */
package app.sharedpost

import android.content.Context
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.feed3.PostComposer
import app.image.glide.ImageLoader2
import app.image.glide.ResourceImageCallback
import app.post.item.OGPInfo
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.ObservableExtensions
import app.view.UiUtils
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import net.eightapp.R

class OgpUrlPanel(
    context: Context,
    val rootView: View,
    val model: PostComposer,
    val jobMode: Boolean,
    val imageLoader: ImageLoader2,
    val actions: Actions
) : AutoDisposable by AutoDisposeDelegate() {

    interface Actions {
        fun onSubmit()
    }

    /**
     * A BehaviorSubject, so a late subscriber at once receives the latest result.
     */
    val loadingState = BehaviorSubject.createDefault(false)

    val editText by lazy { rootView.findViewById<EditText>(R.id.edit_text) }
    val clearButton by lazy { rootView.findViewById<View>(R.id.edit_text_clear_button) }
    val ogpCard by lazy { rootView.findViewById<View>(R.id.ogp_card_view) }
    val ogpImage by lazy { rootView.findViewById<ImageView>(R.id.ogp_image) }
    val ogpTitle by lazy { rootView.findViewById<TextView>(R.id.ogp_title) }
    val ogpSiteName by lazy { rootView.findViewById<TextView>(R.id.ogp_site_name) }
    val ogpHiringLabel by lazy { rootView.findViewById<View>(R.id.ogp_hiring_label) }
    val hiringPostHelpButton by lazy { rootView.findViewById<View>(R.id.hiring_post_help_button) }
    val ogpLoadProgress by lazy { rootView.findViewById<View>(R.id.ogp_load_progress) }
    val ogpUrlDescription by lazy { rootView.findViewById<TextView>(R.id.ogp_url_description) }

    init {
        // Progress visibility follows the model's loading flag, with false mapped to GONE.
        model.isOgpLoading()
            .subscribe(ogpLoadProgress.visibility(View.GONE))
            .autoDispose()

        // Each card field subscribes on its own; mapToCard drops states without ogpInfo, so the
        // views keep their last values until showOgpLoading(true) clears the text.
        mapToCard(model.stateStream()).map { it.title }
            .subscribe { ogpTitle.text = it }
            .autoDispose()

        mapToCard(model.stateStream()).map { it.siteName }
            .subscribe { ogpSiteName.text = it }
            .autoDispose()

        // A card without an image URL leaves the previous image in place; the visibility binding
        // below hides it instead.
        mapToCard(model.stateStream())
            .filter { it.imageURL != null }
            .map { it.imageURL!! }
            .subscribe { url -> imageLoader.loadInto(url, ResourceImageCallback(0, ogpImage, 0)) }
            .autoDispose()

        mapToCard(model.stateStream()).map { it.imageURL != null }
            .subscribe(ogpImage.visibility(View.GONE))
            .autoDispose()

        // startWithItem(false) hides the hiring label before any card arrives.
        mapToCard(model.stateStream()).map { it.isHiring }.startWithItem(false)
            .subscribe(ogpHiringLabel.visibility(View.GONE))
            .autoDispose()

        editText.editorActions()
            .subscribe { actions.onSubmit() }
            .autoDispose()

        // Every edit, including setText from the clipboard or the clear button, hides the card and
        // the progress until the debounced check below shows them again.
        editText.textChanges()
            .subscribe { showOgpLoading(false) }
            .autoDispose()

        // Load the OGP card once a valid url has been typed and settled
        ObservableExtensions.observeOnMainThread(
            editText.textChanges()
                .debounce(1, TimeUnit.SECONDS)
                .map { it.toString() }
                .filter { URLUtil.isValidUrl(it) }
        ).subscribe {
            showOgpLoading(true)
            loadOgp(model, it)
        }.autoDispose()

        editText.setOnEditorActionListener { _, _, _ ->
            actions.onSubmit()
            true
        }
        editText.textChanges()
            .map { it.isNotEmpty() }
            .subscribe(clearButton.visibility(View.GONE))
            .autoDispose()

        clearButton.clicks().subscribe {
            editText.setText("")
        }.autoDispose()

        hiringPostHelpButton.clicks().subscribe {
            actions.onSubmit()
        }.autoDispose()

        // A valid URL on the clipboard is prefilled with the cursor at its end, which also starts
        // the debounced load; otherwise the card starts hidden.
        UiUtils.getClipboardText(context)?.takeIf(URLUtil::isValidUrl)?.let {
            editText.setText(it)
            editText.setSelection(it.length)
        } ?: run {
            showOgpLoading(false)
        }

        // jobMode switches both the help button and the guide text.
        hiringPostHelpButton.setVisibility(if (jobMode) View.VISIBLE else View.GONE)
        ogpUrlDescription.setText(
            if (jobMode) context.getText(R.string.feed_create_post_job_setting) else context.getText(
                R.string.feed_create_post_url_guide
            )
        )
    }

    /**
     * Starting a load clears the title and site name so stale text is not shown; the card and the
     * progress always share one visibility.
     */
    fun showOgpLoading(isLoading: Boolean) {
        if (isLoading) {
            ogpTitle.setText("")
            ogpSiteName.setText("")
        }

        val visibility = if (isLoading) View.VISIBLE else View.GONE
        ogpCard.setVisibility(visibility)
        ogpLoadProgress.setVisibility(visibility)
    }

    /**
     * Both branches differ only in isJob, which follows jobMode. A loaded preview turns
     * [loadingState] on (the screen's OK follows it), a failed one off.
     */
    fun loadOgp(model: PostComposer, text: String) {
        when {
            jobMode -> model.disposables.add(
                model.validateOgpUrl(
                    Observable.just(text),
                    isJob = true
                ).subscribe({ loadingState.onNext(true) }, { loadingState.onNext(false) })
            )
            else -> model.disposables.add(
                model.validateOgpUrl(
                    Observable.just(text),
                    isJob = false
                ).subscribe({ loadingState.onNext(true) }, { loadingState.onNext(false) })
            )
        }
    }

    companion object {

        @JvmStatic
        fun mapToCard(m: Observable<PostComposer.PostState>): Observable<OGPInfo> {
            return m.filter { it.ogpInfo != null }.map { it.ogpInfo!! }
        }

    }
}
