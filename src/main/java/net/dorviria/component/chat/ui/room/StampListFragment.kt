package net.dorviria.component.chat.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.ScreenStateDispatcher
import app.image.glide.ImageLoader2
import app.model.StampImage
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.stamp.StampPackageList
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import stamp.StampPackageByIdSource

/**
 * One page of the chat room's stamp picker: the stamps of one stamp package in a grid. The
 * package's stamps are fetched when none are stored yet; a tap hands the stamp to the hosting
 * screen (StampSelectListener), which shows it as a preview.
 */
class StampListFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    interface StampSelectListener {
        fun showStampPreview(stamp: StampImage)
    }

    @Inject lateinit var loadStampsUseCase: StampPackageByIdSource
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    /** The stored stamp packages; this page shows the one whose id it was created with. */
    @Inject lateinit var stampPackageStoreFactory: StampPackageList
    @Inject lateinit var eightImageLoader: ImageLoader2

    private val packageId: String by lazy { requireArguments().getString(ARG_PACKAGE_ID)!! }

    private val adapter = StampAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stamp_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.stamp_list).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = this@StampListFragment.adapter
        }
        stampPackageStoreFactory.changes()
            .startWithItem(app.items.ItemList.Change.Unchanged)
            .subscribe { showStamps() }
            .autoDispose()
        // Stamps of a package are stored only after they were fetched once.
        if (currentStamps().isEmpty()) {
            loadStampsUseCase.execute(packageId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    private fun currentStamps(): List<StampImage> =
        stampPackageStoreFactory.firstOrNull { it.id == packageId }?.stamps?.toList().orEmpty()

    private fun showStamps() {
        adapter.stamps = currentStamps()
        adapter.notifyDataSetChanged()
    }

    private fun onStampTapped(stamp: StampImage) {
        (activity as? StampSelectListener)?.showStampPreview(stamp)
    }

    private inner class StampAdapter : RecyclerView.Adapter<StampViewHolder>() {
        var stamps: List<StampImage> = emptyList()

        override fun getItemCount() = stamps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StampViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_stamp, parent, false))

        override fun onBindViewHolder(holder: StampViewHolder, position: Int) {
            val stamp = stamps[position]
            // A recycled row may still wait for the previous stamp's image.
            (holder.image.tag as? ImageLoader2.ImageResponse)?.clear()
            holder.image.tag = eightImageLoader.loadImageOrDefault(stamp.imageUrl, holder.image)
            holder.itemView.setOnClickListener { onStampTapped(stamp) }
        }
    }

    private class StampViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.stamp_image)
    }

    companion object {
        private const val ARG_PACKAGE_ID = "ARG_PACKAGE_ID"
        private const val SPAN_COUNT = 4

        fun createInstance(packageId: String): StampListFragment =
            StampListFragment().apply {
                arguments = Bundle().apply { putString(ARG_PACKAGE_ID, packageId) }
            }
    }
}
