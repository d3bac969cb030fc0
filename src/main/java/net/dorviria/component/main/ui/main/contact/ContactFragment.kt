/*
 * This is the contacts screen. It inflates fragment_contact, binds its views to the injected
 * ContactListViewModel (binder) and carries out the dialogs and navigation binder asks for through
 * the listener callbacks. binder is added as a child in onAttach. onViewCreated puts every Rx
 * subscription into binder.contactListHolder, points clicks at binder methods and registers a
 * data-set observer on the list adapter. onDestroyView unregisters that observer and calls
 * dispose(). A sort order picked in the single-choice dialog comes back through onDialogClicked,
 * where it is logged and passed to setContactSortOrderUseCase.
 */
package net.dorviria.component.main.ui.main.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.billing.HelpLinkKind
import com.jakewharton.rxrelay3.PublishRelay
import app.contact.ContactListViewModel
import app.contact.FirstVisibleScrollListener
import app.contact.ListFullyVisibleAction
import app.contact.ListViewDataObserver
import app.contact.SkillTagListHolder
import app.contacts.ContactSortOrder
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.skill.SkillTag
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate as DefaultAutoDisposable
import rxinterop.observe
import app.usecase.CurrentPersonUseCase
import app.usecase.DisplayModeUseCase
import app.usecase.SortOrderUseCase
import app.view.PushMessagingService
import app.view.ViewUtils

class ContactFragment :
        DaggerFragment(),
        AutoDisposable by DefaultAutoDisposable(),
        ContactListViewModel.ContactListListener,
        AlertDialogFragment.DialogCallbacks,
        SkillTagListHolder.SkillTagListener {
    companion object {
        /**
         * This one tag names the sort dialog both when showing it and when matching results in
         * onDialogClicked.
         */
        private const val DIALOG_TAG_SELECT_PERSON_SORT_ORDER = "DIALOG_TAG_SELECT_PERSON_SORT_ORDER"
        private const val DIALOG_TAG_CONTACT_DISPLAY_MODE = "DIALOG_TAG_CONTACT_DISPLAY_MODE"
        private const val FRAGMENT_TAG_LOAD_WAIT = "FRAGMENT_TAG_LOAD_WAIT"
    }

    //region Binding
    @Inject
    lateinit var loadCollaboratablePeopleRecommendationUseCase: CurrentPersonUseCase

    @Inject
    lateinit var setContactSortOrderUseCase: SortOrderUseCase

    @Inject
    lateinit var airshipUtil: PushMessagingService

    @Inject
    lateinit var setContactDisplayModeUseCase: DisplayModeUseCase

    @Inject
    lateinit var binder: ContactListViewModel

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var intentResolver: NavigationIntents
    //endregion

    private var skillHeaderObserver: ListViewDataObserver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // binder is handed to addChild before onCreate and onViewCreated use it.
        addChild(binder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists.
        loadCollaboratablePeopleRecommendationUseCase.execute()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer was registered on the contacts list adapter, which is binder.personStore,
        // so it is removed from that same object. Nulling the field stops a later onDestroyView
        // from unregistering it twice.
        skillHeaderObserver?.let { binder.personStore.unregisterDataSetObserver(it) }
        skillHeaderObserver = null
        dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The count changes on the thread that stored a card (a capture's save); the view is set on the main thread.
        binder.exchangedCardCountStore
                .observe()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { count ->
                    view.findViewById<TextView>(R.id.count_of_card_exchanged_persons).text = count.toString()
                }
                .apply(binder.contactListHolder::add)
        view.findViewById<View>(R.id.show_dialog_area).setOnClickListener(binder::changeContactsDisplayMode)

        // Inside run, text, resources and setOnClickListener all belong to this TextView.
        view.findViewById<TextView>(R.id.sort_order_button).run {
            // sortOrder.value is used as an index into contact_sort_order_items. A value of 2
            // shows the third string. The array order must match ContactSortOrder values, because
            // the sort dialog uses the same array and index.
            binder.companyStore
                    .observe()
                    .subscribe { sortOrder ->
                        text = resources.getStringArray(R.array.contact_sort_order_items)[sortOrder.value]
                    }.apply(binder.contactListHolder::add)
            setOnClickListener(binder::selectPersonSortOrder)
        }

        // This is a second, separate subscription to companyStore, so binder reacts to each order
        // whether or not the label updates.
        binder.companyStore
                .observe()
                .subscribe { sortOrder -> binder.onSortOrderChanged(sortOrder) }
                .apply(binder.contactListHolder::add)


        val emptyView = view.findViewById<View>(R.id.empty_view)
        emptyView.findViewById<TextView>(R.id.empty_text)
                .setText(R.string.contact_request_list_no_user)
        emptyView.findViewById<ImageView>(R.id.empty_image)
                .setImageResource(R.drawable.icon_empty_card)

        val listView = view.findViewById<ListView>(R.id.contacts)
        // ListView shows emptyView, set up with its text and image above, whenever the adapter has
        // no items.
        listView.emptyView = emptyView
        listView.adapter = binder.personStore

        // FirstVisibleScrollListener is given this relay and the list, and is its only source of
        // values.
        val actualListFullyVisible = PublishRelay.create<Boolean>()
        listView.setOnScrollChangeListener(FirstVisibleScrollListener(actualListFullyVisible, listView))
        // combineLatest emits only after both sources have emitted. startWithItem(true) means the
        // first display state passes through without waiting for a scroll. For example, display
        // state false gives false, and a later true gives true. distinctUntilChanged drops
        // repeats, so two scroll values of true in a row cause only one onListVisibilityChanged
        // call.
        Observable
                .combineLatest(
                    actualListFullyVisible.startWithItem(true),
                    binder.contactListDisplayState,
                    BiFunction { actualVisible: Boolean, expectVisible: Boolean ->
                        actualVisible && expectVisible
                    }
                )
                .distinctUntilChanged()
                .subscribe { visibleExpectation ->
                    binder.onListVisibilityChanged(view, visibleExpectation)
                }
                .apply(binder.contactListHolder::add)

        // Same R.id.contacts lookup as listView, so skillHeaderView is the same list, and its
        // adapter is the binder.personStore set above.
        view.findViewById<ListView>(R.id.contacts).also { skillHeaderView ->
            val actualListFullyVisibleSkill = PublishRelay.create<Boolean>()
            // ListFullyVisibleAction and the ListViewDataObserver below both receive
            // actualListFullyVisibleSkill and are the two places its values come from.
            ViewUtils.observeFullyVisible(
                skillHeaderView,
                ListFullyVisibleAction(
                    actualListFullyVisibleSkill,
                    binder,
                    skillHeaderView
                )
            )

            // This must come after the adapter is set, or skillHeaderView.adapter has nothing to
            // register on. The observer is also kept in skillHeaderObserver so onDestroyView can
            // unregister it.
            skillHeaderView.adapter.registerDataSetObserver(
                ListViewDataObserver(
                    skillHeaderView,
                    actualListFullyVisibleSkill,
                    binder
                ).also { skillHeaderObserver = it }
            )

            // Unlike the list stream, this one has no starting item, so nothing is emitted until
            // the relay fires. It also has no distinctUntilChanged, so equal values in a row each
            // call onSkillTagVisibilityChanged.
            Observable
                    .combineLatest(actualListFullyVisibleSkill,
                        binder.contactListDisplayState,
                        BiFunction { actualVisible: Boolean, expectVisible: Boolean ->
                            actualVisible && expectVisible
                        }
                    )
                    .subscribe { expectVisible ->
                        binder.onSkillTagVisibilityChanged(skillHeaderView, expectVisible)
                    }
                    .apply(binder.contactListHolder::add)
        }

        view.findViewById<View>(R.id.premium_promotion_button).setOnClickListener(binder::openPremiumPromotion)
    }

    override fun openPremiumPromoteActivity(url: String) {
        // The url comes from binder and is paired with HelpLinkKind.OTHER. The intent is started
        // from the host activity.
        intentResolver.companyIntents.createPremiumPromoteIntent(url, HelpLinkKind.OTHER).run {
            requireActivity().startActivity(this)
        }
    }

    override fun showContactDisplayModeDialog() {
        // That dialog applies the chosen mode itself, so no result comes back here.
        ContactDisplayModeDialogFragment.show(parentFragmentManager)
    }

    override fun showSetPersonSortOrderDialog(currentSortOrder: ContactSortOrder) {
        // The current order is preselected by its value as the item index. This fragment is set as
        // the target, and the choice returns through onDialogClicked under
        // DIALOG_TAG_SELECT_PERSON_SORT_ORDER.
        AlertDialogFragment.Builder().apply {
            titleId = R.string.contact_sort_menu_title
            withSingleChoiceItems(
                    resources.getStringArray(R.array.contact_sort_order_items),
                    currentSortOrder.value
            )
            targetFragment = this@ContactFragment
            requestCode = 0
        }.build().run {
            show(this@ContactFragment.parentFragmentManager, DIALOG_TAG_SELECT_PERSON_SORT_ORDER)
        }
    }

    override fun openSkillTagList(skillTag: SkillTag) {
        intentResolver.skillIntents.skillTaggedIntent(skillTag).run {
            requireActivity().startActivity(this)
        }
    }

    override fun openSkillTagAllList() {
        intentResolver.skillIntents.tagSearchIntent().run {
            requireActivity().startActivity(this)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_contact, container, false)

    /**
     * Each order logs its own code first, then the choice goes to setContactSortOrderUseCase.
     */
    private fun selectPersonOrder(selected: ContactSortOrder) {
        when (selected) {
            ContactSortOrder.EXCHANGED_DATE -> {
                actionLogger.logIntCode(999003003)
            }
            ContactSortOrder.PERSON_NAME -> {
                actionLogger.logIntCode(999003004)
            }
            ContactSortOrder.COMPANY_NAME -> {
                actionLogger.logIntCode(999003008)
            }
        }
        setContactSortOrderUseCase.execute(selected)
    }

    override fun onDialogClicked(tag: String?, dialog: Bundle?, whichWhere: Int, checkBoxResult: Boolean) {
        when (tag) {
            DIALOG_TAG_SELECT_PERSON_SORT_ORDER -> {
                // whichWhere is the picked row index, turned into an order by fromValue. Picking
                // the second row gives 1, which maps to the ContactSortOrder whose value is 1.
                selectPersonOrder(ContactSortOrder.fromValue(whichWhere))
            }
        }
    }

    /**
     * Cancelling leaves the sort order unchanged.
     */
    override fun onDialogCancelled(tag: String?, dialog: Bundle?) {}
}
