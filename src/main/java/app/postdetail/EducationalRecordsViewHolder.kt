/*
 * Attaches the educational records update layout to rootView on first access and provides its
 * record list container and message button. Both views are found lazily in the inflated layout and
 * then cached.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.view.UiUtils
import net.eightapp.R
import net.eightapp.R.id as IdResources

class EducationalRecordsViewHolder(
    internal val rootView : ViewGroup
) {
    private val inflatedView: View by lazy {
        UiUtils.inflateView(
            parent = rootView,
            layoutResId = R.layout.post_detail_content_educational_records_update,
            attachToRoot = true
        )
    }

    val educationalRecordsList: LinearLayout by lazy {
        inflatedView.findViewById(IdResources.educational_records)
    }
    val messageButton: Button by lazy {
        inflatedView.findViewById(IdResources.message_button)
    }


    // The name the post detail adapter binds this view by.
    val educationalRecords: LinearLayout get() = educationalRecordsList
}
