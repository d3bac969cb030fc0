/*
 * Handles clicks for one of two targets, chosen by kind. Kind 0 makes the PostVisibilitySelector
 * target select PostVisibility.ALL; any other kind invokes the UpdateRequestCard target's reject
 * action. The target must match the kind, because it is cast before use and a mismatch throws
 * ClassCastException.
 */
package app.ui.click2;

import android.view.View;

import app.cardupdate.UpdateRequestCard;
import app.post.item.PostVisibility;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                PostVisibilitySelector selector = (PostVisibilitySelector) obj;
                sd.j_2.x(selector, "this$0");
                selector.selectVisibility(PostVisibility.ALL);
                return;
            default:
                UpdateRequestCard updateRequestCard = (UpdateRequestCard) obj;
                sd.j_2.x(updateRequestCard, "this$0");
                updateRequestCard.rejectAction.invoke();
                return;
        }
    }

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
