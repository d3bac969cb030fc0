/*
 * Click handler for a profile alert card: on each click it reads item from the owning binding and
 * calls onAlertClicked on it, and does nothing while item is null.
 */
package app.alert;

import androidx.activity.support.MyPageEventHandler;

import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBindingImpl;

public final class AlertCardClickListener implements android.view.View.OnClickListener {
    public final AlertCardClickListener.AlertCardOwner host;
    public AlertCardClickListener(AlertCardClickListener.AlertCardOwner host) {
        this.host = host;
    }
    @Override
    public final void onClick(android.view.View arg0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        MyPageEventHandler item = null;

        // host must actually be a ListItemMyPageProfileCardAlertBindingImpl; any other
        // AlertCardOwner makes this cast throw ClassCastException.
        item = ((ListItemMyPageProfileCardAlertBindingImpl) host).item;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onAlertClicked();
        }
    }
    public static interface AlertCardOwner {
    }
}
