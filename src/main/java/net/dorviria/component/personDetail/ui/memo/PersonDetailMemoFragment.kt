/*
 * Shows the person-detail memo panel: a list backed by the injected PersonDetailMemoAdapter, a
 * title giving the memo count, and add and close buttons. The adapter is registered with this
 * fragment's disposables in onCreate, and onDestroy disposes of them. Tapping add starts
 * TakeMemoPhotoFragment, which runs the add-memo flow. Tapping close hides the backdrop through
 * BackdropStateStore instead of removing this fragment.
 */
package net.dorviria.component.personDetail.ui.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.colleague.MemoCountStore
import app.display.DisplayCount
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import callbacks.BackdropStateStore
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.domain.person.PersonId

class PersonDetailMemoFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    @Inject lateinit var personId: PersonId
    @Inject lateinit var personDetailMemoAdapter: PersonDetailMemoAdapter
    @Inject lateinit var saveBackdropStateUseCase: BackdropStateStore
    @Inject lateinit var personDetailMemoCountStore: MemoCountStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate, so the adapter is registered once per fragment instance, not once per
        // view creation.
        addChild(personDetailMemoAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
                .inflate(R.layout.fragment_person_detail_memo, container, false)
                .apply {
                    (findViewById<View>(R.id.memo_list) as RecyclerView).apply {
                        adapter = personDetailMemoAdapter
                    }
                    findViewById<ImageView>(R.id.close_button).setOnClickListener { onCloseClick(it) }
                    findViewById<ImageButton>(R.id.add_button).setOnClickListener { onAddMemoClick(it) }

                    // Every count emission rewrites the title; this is the inflated root view. The
                    // subscription is disposed in onDestroy.
                    personDetailMemoCountStore
                            .observeChanges()
                            .subscribe { bindTitle(this, it) }
                            .autoDispose()
                }
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    /**
     * The count picks the plural form, so a count of 1 and a count of 3 can produce different
     * titles.
     */
    private fun bindTitle(view: View, count: DisplayCount) {
        view.findViewById<TextView>(R.id.title).text = UiUtils.getPluralString(
                requireContext(),
                R.plurals.people_details_card_memo_list_title,
                count.value.toInt())
    }

    private fun onAddMemoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        parentFragmentManager.run {
            // Added with no container and an empty tag; the added fragment shows its own menu
            // dialog.
            beginTransaction().add(TakeMemoPhotoFragment(), "").commit()
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Closing only stores HIDDEN; this fragment stays in place.
        saveBackdropStateUseCase.execute(BackdropState.HIDDEN)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Replace swaps out whatever fragment currently sits in R.id.container.
            fragmentManager.beginTransaction().replace(R.id.container, PersonDetailMemoFragment()).commit()
        }
    }
}
