/*
 * Rebuilds the row of selected chat members each time the selection changes. It drops all but the
 * trailing child of the container, inflates one TextView per item in the presenter's
 * selectionItemStore, and inserts them in order ahead of that trailing child. Removable members
 * get a close icon and a click that runs the presenter's analytics with the person id; fixed
 * members get an empty click handler and drawable 0. It then schedules a layout callback with the
 * scroll view, shows the hint only when nothing is selected, and clears the search text.
 */
package app.chat.members;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.chat4.ChatMemberSelectionItem;
import app.items.ItemList;
import app.view.TextViewHelper;
import app.view.UiUtils;
import app.view.ViewUtils;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import net.eightapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPersonsUpdater
implements io.reactivex.rxjava3.functions.Consumer {
    public final ChatMemberSelectionPresenter owner;
    public final FlexboxLayout selectedPersonsContainer;
    public final ScrollView scrollView;
    public final EditText searchView;

    @Override
    public final void accept(Object t) {
        ChatMemberSelectionPresenter this_ = this.owner;
        FlexboxLayout selectedPersonsContainer = this.selectedPersonsContainer;
        ScrollView scrollView = this.scrollView;
        EditText searchView = this.searchView;
        ItemList.Change change = (ItemList.Change)t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullExpressionValue(selectedPersonsContainer, "selectedPersonsContainer");
        int childCount = selectedPersonsContainer.getChildCount();
        int index = 0;
        // Remove every child except the last one before adding the current selection.
        if (2 <= childCount) {
            // For example, 4 children give 3 views removed at indices 0 to 2, leaving the last;
            // containers with one or no child are left as they are.
            childCount--;
            selectedPersonsContainer.removeViews(0, childCount);
        }
        Iterable items = this_.selectionItemStore;
        ArrayList selectionViews = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ChatMemberSelectionItem item : (Iterable<ChatMemberSelectionItem>) items) {
            TextView view = (TextView) UiUtils.INSTANCE.inflateView(selectedPersonsContainer, R.layout.part_chat_member_text, false);
            view.setText(item.getName());
            // The enabled state mirrors removability, so fixed members appear disabled.
            view.setEnabled(item.getRemovable());
            if (item.getRemovable()) {
                view.setOnClickListener(v -> this_.analytics.execute(item.getPersonId()));
                TextViewHelper.setRightDrawable(view, R.drawable.close_name_icon);
            } else {
                view.setOnClickListener(v -> { });
                TextViewHelper.setRightDrawable(view, 0);
            }
            selectionViews.add(view);
        }
        for (Object selectionView : selectionViews) {
            int next = index + 1;
            // This guards the int counter against wrapping negative, which could only happen past
            // Integer.MAX_VALUE views.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Inserting at the running index keeps store order and places every member before the
            // trailing child; three members land at 0, 1 and 2, and the trailing child moves to 3.
            selectedPersonsContainer.addView((TextView) selectionView, index);
            index = next;
        }
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        // This is handed the container and scroll view only after the new views are added, so it
        // works on the rebuilt content.
        ViewUtils.doOnLayout(selectedPersonsContainer, new FlexLineHeightUpdater(selectedPersonsContainer, scrollView));
        boolean empty = selectionViews.isEmpty();
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        // The hint appears only when the store produced no views; otherwise it is set to an empty
        // string.
        searchView.setHint(empty ? this_.context.getString(R.string.v8_activity_select_chat_member_text_hint) : "");
        // Typed text is cleared after each change, so a following Delete press finds the field
        // empty and SearchKeyListener acts on the last member.
        searchView.getEditableText().clear();
    }

    public SelectedPersonsUpdater(ChatMemberSelectionPresenter chatMemberSelectionPresenter, FlexboxLayout flexboxLayout, ScrollView scrollView, EditText editText) {
        this.owner = chatMemberSelectionPresenter;
        this.selectedPersonsContainer = flexboxLayout;
        this.scrollView = scrollView;
        this.searchView = editText;
    }
}
