/*
 * Switches between this list and a separate empty view based on the adapter's item count. An
 * observer on the current adapter reruns the check after every full change, insertion or removal.
 * When the count is at or below emptyThreshold, it hides the list and shows the empty view, and it
 * does the reverse otherwise. When it shows the empty view, it also fills that view's empty_text
 * and empty_image children from the stored resources.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R

class RecyclerViewEmptySupport : RecyclerView {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @DrawableRes
    private var emptyImageRes = 0

    @StringRes
    private var emptyTextRes = 0

    /**
     * Does nothing until an empty view exists. The text is skipped while its resource is 0, but
     * the image resource is applied as stored, even when it is 0.
     */
    fun updateEmptyState() {
        val v = emptyView ?: return
        if (emptyTextRes != 0) {
            v.findViewById<TextView?>(R.id.empty_text)?.setText(emptyTextRes)
        }
        v.findViewById<ImageView?>(R.id.empty_image)?.setImageResource(emptyImageRes)
    }

    fun setEmptyImage(@DrawableRes resource: Int) {
        emptyImageRes = resource
        updateEmptyState()
    }

    fun setEmptyText(@StringRes text: Int) {
        emptyTextRes = text
        updateEmptyState()
    }

    /**
     * Assigning a view reruns the visibility check at once, so a view set after the adapter still
     * gets the right state.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            emptyObserver.onDataChanged()
        }

    // Sibling view with id empty_view in the parent, used when no empty view was set
    private val defaultEmptyView by lazy {
        (parent as? ViewGroup)?.findViewById<View?>(R.id.empty_view)
    }

    /**
     * The item count at or below which the list counts as empty. With 1, a single item still shows
     * the empty view. A new value takes effect on the next observed change or setAdapter call.
     */
    var emptyThreshold = 0

    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        // Moving the observer from the old adapter to the new one stops a replaced adapter from
        // toggling the views.
        oldAdapter?.unregisterAdapterDataObserver(emptyObserver)
        adapter?.registerAdapterDataObserver(emptyObserver)

        // The lazy lookup keeps its first result, even a null one, so a parent attached later is
        // never searched.
        if (emptyView == null) {
            emptyView = defaultEmptyView
        }

        super.setAdapter(adapter)
        emptyObserver.onDataChanged()
    }

    /**
     * Only count-changing callbacks are overridden, so item updates and moves leave visibility as
     * it is.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            onDataChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onDataChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onDataChanged()
        }

        fun onDataChanged() {
            val adapter = getAdapter() ?: return
            val emptyView = this@RecyclerViewEmptySupport.emptyView ?: return
            if (adapter.itemCount <= emptyThreshold) {
                emptyView.visibility = VISIBLE
                visibility = GONE
                updateEmptyState()
            } else {
                emptyView.visibility = GONE
                visibility = VISIBLE
            }
        }
    }
}
