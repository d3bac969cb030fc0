/*
 * Lists the mutual acquaintances of the person passed in the arguments, and lets the user ask one
 * of them for an introduction through a new chat. ProfileInfoStore drives the content. One
 * subscription redraws the title and the list on every emission. A second subscription logs only
 * the first non-empty list. askToIntroduce is the IntroduceListener callback: it logs the chosen
 * acquaintance, builds an initial chat message from the store's current value and the viewed
 * person, opens a new chat and dismisses. Both subscriptions are registered with the
 * AutoDisposeDelegate and are released in onDestroy.
 */
package net.dorviria.component.personDetail.ui.collabo

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerDialogFragment
import app.actionlog.ActionLogger
import app.action2.ActionId
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.colleague.PersonListItem
import app.colleague.ProfileInfoStore
import app.environment.EnvironmentConfig
import app.introduce.IntroduceActionHandler
import app.navigation3.NavigationIntents
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.utils.DividerItemDecoration
import app.webview.observable
import app.webview.value

class MutualAcquaintanceListDialogFragment :
    DaggerDialogFragment(),
    IntroduceActionHandler.IntroduceListener,
    AutoDisposable by AutoDisposeDelegate() {
    /**
     * This is read from the arguments on first access. The !! throws if no PersonId was stored
     * under PERSON_ID.
     */
    val personId: PersonId by lazy {
        requireArguments().getParcelable(PERSON_ID)!!
    }

    @Inject
    lateinit var mutualAcquaintanceListAdaptor: MutualAcquaintanceListAdaptor

    @Inject
    lateinit var mutualAcquaintanceListInfoStore: ProfileInfoStore

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fragment_mutual_acquaintance_list, null)

        val titleView = view.findViewById<TextView>(R.id.introduce_person_title)

        view.findViewById<RecyclerView>(R.id.acquaintance_list).apply {
            adapter = mutualAcquaintanceListAdaptor
            addItemDecoration(DividerItemDecoration(
                context,
                ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_high_light_gray
                ),
                82,
                true
            ))
        }
        // Each emission replaces the title and the whole list. submitList hands the new items to
        // the adapter.
        mutualAcquaintanceListInfoStore.observable
            .subscribe {
                titleView.text = it.title
                mutualAcquaintanceListAdaptor.submitList(it.items)
            }
            .autoDispose()
        // Log the open event only once, for the first non-empty list
        mutualAcquaintanceListInfoStore.observable
            .map { it.items }
            .filter { it.isNotEmpty() }
            .take(1)
            .subscribe { sendOpenActionLog(it) }
            .autoDispose()

        // The builder takes the activity, not the plain context, together with the rounded-corner
        // dialog style.
        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
            .setView(view)
            .create()
    }

    /**
     * Only Person entries are kept, so footers and any other item types are left out. For example,
     * [Person(a), Person(b), Footer] logs [a, b] as the list of ids.
     */
    private fun sendOpenActionLog(items: List<PersonListItem>) {
        val personIds = items
            .filterIsInstance<PersonListItem.Person>()
            .map { item -> item.personId.value }
        actionLogger.logEventWithParams(ActionId(181000003), mapOf(
            "mutual_acquaintance_person_ids" to personIds
        ))
    }

    /**
     * The parameter is the acquaintance being asked for the introduction. this.personId is the
     * profile being viewed, and its string form is appended after "/p/" to build the shared link.
     */
    override fun askToIntroduce(personId: PersonId) {
        actionLogger.logEventWithParams(
            ActionId(181000004),
            mapOf("mutual_acquaintance_person_id" to personId.value)
        )

        // The names are read from the store's value at the moment of the tap, not from the list
        // that was first shown.
        val info = ChatRoomInitialMessage.MutualAcquaintanceInfo(
            mutualAcquaintanceListInfoStore.value.companyName,
            mutualAcquaintanceListInfoStore.value.personName,
            environmentConfiguration.apiEndPoint + "/p/" + this.personId,
        )
        val intent = activityIntentResolver.timeRangeIntents.newChat(personId.value, info)
        // context!! throws if the fragment is no longer attached when the callback arrives.
        context!!.startActivity(intent)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends both store subscriptions together with the fragment.
        dispose()
    }

    companion object {
        /**
         * This is the argument key that the personId getter reads.
         */
        private const val PERSON_ID = "PERSON_ID"
    }
}
