/*
 * A key listener on the chat member search field that turns a Delete press on empty text into a
 * click on the last selected member. SelectedPersonsUpdater keeps one trailing child after the
 * member views, so the target sits at childCount - 2.
 */
package app.chat.members;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyListener
implements View.OnKeyListener {
    public final EditText searchView;
    public final ChatMemberSelectionPresenter owner;
    public final FlexboxLayout selectedPersonsContainer;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        EditText searchView = this.searchView;
        ChatMemberSelectionPresenter this_ = this.owner;
        FlexboxLayout selectedPersonsContainer = this.selectedPersonsContainer;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        CharSequence text = searchView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "searchView.text");
        // Delete pressed on an empty search field clicks the last selected member before the final child.
        if (text.length() == 0 && keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intrinsics.checkNotNullExpressionValue(selectedPersonsContainer, "selectedPersonsContainer");
            int count = selectedPersonsContainer.getChildCount();
            // With fewer than two children only the trailing one exists and nothing is clicked;
            // with count 3, index 1 is clicked, which is the second member view.
            if (2 <= count) {
                selectedPersonsContainer.getChildAt(count - 2).callOnClick();
            }
            // The key is consumed even when nothing was clicked; other keys, non-empty text or
            // key-up events return false and reach the field normally.
            return true;
        }
        return false;
    }

    public SearchKeyListener(EditText editText, ChatMemberSelectionPresenter chatMemberSelectionPresenter, FlexboxLayout flexboxLayout) {
        this.searchView = editText;
        this.owner = chatMemberSelectionPresenter;
        this.selectedPersonsContainer = flexboxLayout;
    }
}
