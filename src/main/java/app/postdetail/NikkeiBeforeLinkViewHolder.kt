/*
 * Inflates the before-link layout into the given group on first access. It satisfies AdsFooter by
 * returning its company list as container and its link button as detailButton.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.post.view.AdsFooter
import app.view.UiUtils
import com.google.android.material.button.MaterialButton
import net.eightapp.R
import net.eightapp.R.id as IdResources

class NikkeiBeforeLinkViewHolder(
    group : ViewGroup
) : AdsFooter {
    private val inflatedView: View by lazy {
        UiUtils.inflateView(
            parent = group,
            layoutResId = R.layout.post_detail_content_nikkei_before_link,
            attachToRoot = true
        )
    }

    val companyList: LinearLayout by lazy {
        inflatedView.findViewById(IdResources.company_list)
    }

    val linkButton: MaterialButton by lazy {
        inflatedView.findViewById(IdResources.link_to_nikkei_button)
    }

    /**
     * Callers that go through the AdsFooter interface reach the same cached views as companyList
     * and linkButton, and either path triggers inflation.
     */
    override val container: LinearLayout get() {
        return companyList
    }

    override val detailButton: MaterialButton get() {
        return linkButton
    }
}
