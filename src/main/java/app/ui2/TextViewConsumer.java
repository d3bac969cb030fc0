/*
 * Shows a received value in the stored TextView in one of four ways, chosen by kind.
 */
package app.ui2;

import android.widget.TextView;

import callbacks.ValueConsumer;
import app.view.TextViewHelper;
import kotlin.jvm.internal.Intrinsics;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;

public final class TextViewConsumer implements ValueConsumer {
    // selects how the received value is shown in the view
    public final int kind;
    public final TextView view;

    public TextViewConsumer(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                TextView textView = this.view;
                String string = (String)obj;
                Intrinsics.checkNotNullExpressionValue(textView, "cameraIconBadge");
                TextViewHelper.setTextOrHide(textView, string);
                return;
            }
            case 1: {
                SettingScanServiceActivity.setMessage(this.view, (String)obj);
                return;
            }
            // Kind 2 sets the string directly, with no hiding or message formatting.
            case 2: {
                this.view.setText((String)obj);
                return;
            }
            // Kinds 0 to 2 return from their own case, so only other kinds reach the call below.
            default:
        }
        // Here the value must be an Integer. setText(int) treats it as a string resource id, so a
        // number that is not a valid resource id throws Resources.NotFoundException.
        this.view.setText(((Integer)obj).intValue());
    }
}
