package talnenix

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import cymenia.TalneNixItemFlow

/**
 * Row taps of the publicity status list: the tapped row's status goes to the presenter's listener
 * unless it is the status the item already has.
 */
class StatusItemClickListener(
    private val adapter: ArrayAdapter<TalneNixStatusPresenter.StatusItem>,
    private val item: TalneNixItemFlow,
    private val presenter: TalneNixStatusPresenter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val status = adapter.getItem(position)?.status ?: return
        if (item.getValue().status.getOrNull() == status) return
        presenter.onStatusSelected(status)
    }
}
