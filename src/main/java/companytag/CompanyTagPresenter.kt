/*
 * Puts a company-tag adapter, built from the post composer, image loader and action, onto the
 * company tag list in the root view, and forwards every AutoDisposable call to one private
 * delegate.
 */
package companytag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.feed3.PostComposer
import app.image.glide.ImageLoader2 as ImageLoader
import net.eightapp.R
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagAdapter

class CompanyTagPresenter(
    private val rootView: View,
    model: PostComposer,
    imageLoader: ImageLoader,
    action: SelectCompanyTagAdapter.SelectCompanyTagAction
) : AutoDisposable {

    private val disposables = AutoDisposeDelegate()

    /**
     * Read in init, so the lookup runs during construction and the root view must already contain
     * the list.
     */
    private val tagList = lazy {
        rootView.findViewById<RecyclerView>(R.id.company_tag_list)
    }

    init {
        val adapter = SelectCompanyTagAdapter(model, imageLoader, action)
        // The adapter is added as a child of that same delegate before it is attached.
        disposables.addChild(adapter)
        tagList.value.adapter = adapter
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposables.add(disposable)

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)

    override fun dispose() = disposables.dispose()
}
