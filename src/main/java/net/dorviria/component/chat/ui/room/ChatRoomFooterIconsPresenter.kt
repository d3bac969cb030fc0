/*
 * Drives the chat room footer: a template panel, a stamp panel with a tabbed pager of stamp
 * packages, and the message input. All wiring happens in init, which subscribes to the template
 * store, the stamp package changes, text changes and input clicks, and registers each subscription
 * in disposables. The selected state of each icon doubles as the open flag of its panel. Opening
 * one panel hides the other, and typing in or tapping the input hides both. Callers release the
 * subscriptions through the AutoDisposable methods.
 */
package net.dorviria.component.chat.ui.room

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import clicklisteners.TemplateIconClickListener
import app.actionlog.ActionLogger
import app.stamp.StampPackageList
import app.image.glide.ImageLoader2
import app.prefs.PreferenceValueSource
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.eightapp.R

/**
 * チャットルームのフッターのアイコン表示に関するクラス。
 * 実態としてはSimpleで、ViewとPresenterが不可分の関係性にある。
 */
class ChatRoomFooterIconsPresenter(
        val rootView: View,
        chatTemplateStore: PreferenceValueSource,
        val stampPackagesStore: StampPackageList,
        val eightImageLoader: ImageLoader2,
        manager: FragmentManager,
        val actionLogger: ActionLogger,
        val actions: EditTemplateListener
) : AutoDisposable, TemplateIconClickListener.Target {

    /**
     * Called when the edit control in the template panel is tapped; what opens is up to the
     * implementer.
     */
    interface EditTemplateListener {
        fun openEditTemplate()
    }

    /**
     * Collects every subscription made in init; the AutoDisposable overrides at the end forward to
     * it.
     */
    val disposables = AutoDisposeDelegate()

    // ---------- computed ----------
    val context: Context = rootView.context

    // ---------- views ----------
    val templateIcon by lazy { rootView.findViewById<ImageView>(R.id.activity_chat_room_template_icon) }
    private val templateContainer by lazy { rootView.findViewById<ViewGroup>(R.id.activity_chat_room_template) }
    val templateText by lazy { rootView.findViewById<TextView>(R.id.part_chat_template_text) }
    private val templateEdit by lazy { rootView.findViewById<TextView>(R.id.part_chat_template_edit) }
    val messageText by lazy { rootView.findViewById<EditText>(R.id.activity_chat_room_message_text) }
    val stampIcon by lazy { rootView.findViewById<View>(R.id.activity_chat_room_stamp_icon) }
    private val stampLayout by lazy { rootView.findViewById<View>(R.id.activity_chat_room_stamp_layout) }
    val stampTabLayout by lazy { rootView.findViewById<TabLayout>(R.id.part_chat_stamp_layout_tab_layout) }
    private val stampViewPager by lazy { rootView.findViewById<ViewPager>(R.id.part_chat_stamp_layout_viewpager) }

    init {
        // テンプレートアイコン
        templateIcon.setOnClickListener(TemplateIconClickListener(this, 4))
        // テンプレートタップ
        templateText.setOnClickListener {
            // setText also reaches the textChanges subscription below, which hides both panels;
            // the direct hide call still closes the list.
            actionLogger.showStringResource(R.string.action_log_chat_room_activity_insert_template)
            // The template text is copied as a String, so later edits to the input leave the
            // template view unchanged; the template list closes after the insert.
            messageText.setText(templateText.text.toString())
            hideTemplateContainer()
        }
        // テンプレート編集
        templateEdit.setOnClickListener { actions.openEditTemplate() }

        // テンプレートのdata更新通知
        val chatTemplateDisposable = chatTemplateStore.observeChanges()
                .subscribe { template ->
                    templateText.text = if (template.isEmpty()) {
                        // An empty stored template falls back to the default message string, so
                        // tapping the view then inserts that default text.
                        context.getString(R.string.v8_activity_chat_room_template_message_default)
                    } else {
                        template
                    }
                }
        // autoDispose runs with disposables as receiver, tying the subscription to this
        // presenter's dispose().
        with(disposables) { chatTemplateDisposable.autoDispose() }

        // スタンプ
        stampIcon.setOnClickListener {
            actionLogger.showStringResource(R.string.action_log_chat_room_activity_tap_stamp_icon)
            hideTemplateContainer()
            // Works as a toggle: a second tap on a selected stamp icon hides the stamp layout.
            if (stampIcon.isSelected) {
                hideStampLayout()
            } else {
                // The keyboard is hidden before the stamp panel is shown so the two do not compete
                // for space.
                keyboard.KeyboardUtils.hideKeyboard(context, messageText)
                stampIcon.isSelected = true
                stampLayout.visibility = View.VISIBLE
            }
        }

        // スタンプViewPagerのAdapter
        val stampViewPagerAdapter = object : FragmentPagerAdapter(manager) {
            // The count is read from the store on each call, so it follows the store after
            // notifyDataSetChanged.
            override fun getCount(): Int = stampPackagesStore.size

            override fun getItem(position: Int): androidx.fragment.app.Fragment {
                return StampListFragment.createInstance(stampPackagesStore[position].id)
            }
        }

        // The adapter is set before setupWithViewPager below, which builds the tabs from it.
        stampViewPager.adapter = stampViewPagerAdapter

        // スタンプのdata更新通知
        // Every change is heard: the store reports each as Unchanged, so the loaded packages come after an equal notice.
        val stampPackagesDisposable = stampPackagesStore.changes()
                .subscribe {
                    // The pager adapter is refreshed first so that the tab count reflects the new
                    // stamp package list before the tabs are rebuilt.
                    stampViewPagerAdapter.notifyDataSetChanged()
                    // A tab's position is assumed to match the same position in stampPackagesStore.
                    (0 until stampTabLayout.tabCount).mapNotNull { stampTabLayout.getTabAt(it) }
                        .forEachIndexed { index, tab ->
                            val imageUrl = stampPackagesStore[index].url
                            // Each tab's custom view is replaced on every change, and its icon is
                            // loaded from the package URL.
                            tab.setCustomView(R.layout.list_item_stamp_tab)
                            val image = tab.customView?.findViewById<View>(R.id.list_item_stamp_tab_image) as? ImageView
                            // If the inflated layout has no ImageView with that id, the icon is
                            // skipped instead of failing.
                            if (image != null) {
                                eightImageLoader.loadWithPlaceholder(image, imageUrl, 0, false)
                            }
                        }
                }
        with(disposables) { stampPackagesDisposable.autoDispose() }

        stampTabLayout.setupWithViewPager(stampViewPager)

        // テキスト入力
        val messageTextDisposable = messageText.textChanges()
                .distinctUntilChanged()
                .map { it.toString() }
                .subscribe {
                    hideTemplateContainer()
                    hideStampLayout()
                }
        with(disposables) { messageTextDisposable.autoDispose() }

        // テキスト入力欄のタップ
        val messageTextClickDisposable = messageText.clicks()
                .subscribe {
                    hideStampLayout()
                    hideTemplateContainer()
                }
        with(disposables) { messageTextClickDisposable.autoDispose() }
    }

    fun hideTemplateContainer() {
        // Clearing the selected flag makes the next icon tap open the panel again.
        templateIcon.isSelected = false
        templateContainer.visibility = View.GONE
    }

    fun hideStampLayout() {
        stampIcon.isSelected = false
        stampLayout.visibility = View.GONE
    }

    /** Template icon tap: closes the stamps and opens or closes the template list like a toggle. */
    override fun toggleTemplateContainer() {
        // The stamp panel is closed first, so at most one of the two panels is visible.
        hideStampLayout()
        if (templateIcon.isSelected) {
            hideTemplateContainer()
        } else {
            keyboard.KeyboardUtils.hideKeyboard(context, messageText)
            templateIcon.isSelected = true
            templateContainer.visibility = View.VISIBLE
        }
    }

    /**
     * These members only forward to disposables, so subscriptions added from outside share its
     * lifetime with those made in init.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}
