package net.dorviria.component.createPost.ui.selectCompanyTag

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.company.tag.CompanyTagCandidate
import app.di.ComponentHolder
import app.feed3.PostComposer
import app.image.glide.ImageLoader2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import companytag.CompanyTagPresenter
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.component.createPost.ui.createPostModel
import net.eightapp.R

/**
 * Lets the writer choose the company tags of the post's link. The choice goes into the stored draft; the composer
 * reads the draft again when this screen ends with RESULT_OK.
 */
class SelectCompanyTagActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate(),
    SelectCompanyTagAdapter.SelectCompanyTagAction {

    lateinit var model: PostComposer
    lateinit var imageLoader: ImageLoader2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        setContentView(R.layout.activity_select_company_tag)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.select_company_tag_title)
        addChild(CompanyTagPresenter(findViewById<View>(android.R.id.content), model, imageLoader, this))
        addChild(model)
    }

    /** Every choice is kept in the draft at once; the composer picks it up when this screen closes. */
    override fun onCompanyTagToggled(candidate: CompanyTagCandidate, selected: Boolean) {
        setResult(Activity.RESULT_OK)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}

/** The draft model over the stored draft, and the image loader, from the app-wide graph. */
private fun SelectCompanyTagActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    model = component.createPostModel()
    imageLoader = component.eightImageLoader()
}
