/*
 * Consumer bound to one view that applies incoming values in the way its kind selects. Kind 0
 * writes an Integer into the card-exchanged count text. Kinds 1 and 2 both set the enabled state
 * from a Boolean. Kind 3 shows or hides a button and its memo badge from a ToggleState. Every
 * other kind hands a Pair2 to the upload settings fragment's mail-area visibility helper.
 */
package app.contact;

import android.view.View;
import android.widget.TextView;

import app.colleague.ToggleState;
import app.core.types.Pair2;
import app.view.ViewUtils;

import net.eightapp.R;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;

public final class ViewBinder implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final View view;

    public ViewBinder(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object value) {
        switch(this.kind) {
        case 0: {
            View view = this.view;
            Integer count = (Integer)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
            ((TextView)view.findViewById(R.id.count_of_card_exchanged_persons)).setText(String.valueOf(count));
            break;
        }
        // Kinds 1 and 2 behave identically, so either index gives the same enabling consumer.
        case 1:
            this.view.setEnabled(((Boolean)value).booleanValue());
            break;
        case 2:
            this.view.setEnabled(((Boolean)value).booleanValue());
            break;
        case 3: {
            View buttonView = this.view;
            ToggleState state = (ToggleState)value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
            if(kotlin.jvm.internal.Intrinsics.areEqual(state, ToggleState.Disabled.instance)) {
                // 8 is View.GONE, so the disabled button also gives up its layout space.
                buttonView.setVisibility(8);
            } else if(state instanceof ToggleState.Enabled) {
                buttonView.setVisibility(0);
                ((TextView)buttonView.findViewById(R.id.memo_badge)).setText(((ToggleState.Enabled)state).count.text());
                View badge = buttonView.findViewById(R.id.memo_badge);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badge, "buttonView.findViewById<TextView>(R.id.memo_badge)");
                // The badge is shown only for a positive count.
                ViewUtils.setVisible(badge, ((ToggleState.Enabled)state).count.value > 0L);
            }
            break;
        }
        // Covers kind 4 and any value outside 0 to 3, negatives included; the value must be a
        // Pair2 or the cast fails.
        default:
            UploadProfileCardSettingsSecondCurrentFragment.updateMailAreaVisibility(this.view, (Pair2)value);
            break;
        }

    }
}
