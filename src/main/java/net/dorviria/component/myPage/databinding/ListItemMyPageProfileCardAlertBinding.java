/*
 * Declares the data-binding base for a rounded alert card row, holding the card's
 * RoundedConstraintLayout as a final field and a bindable MyPageEventHandler item, while leaving
 * setItem to a subclass that tracks changes and rebinds.
 */
package net.dorviria.component.myPage.databinding;

import androidx.activity.support.MyPageEventHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public abstract class ListItemMyPageProfileCardAlertBinding extends ViewDataBinding {

    @NonNull
    public final RoundedConstraintLayout cardLayout;

    @Bindable
    public MyPageEventHandler item;

    public ListItemMyPageProfileCardAlertBinding(Object _bindingComponent, View _root, RoundedConstraintLayout cardLayout) {
        // The 0 tells ViewDataBinding there are no observable local fields, so onFieldChange never
        // has anything to track.
        super(_bindingComponent, _root, 0);
        this.cardLayout = cardLayout;
    }

    public abstract void setItem(@Nullable MyPageEventHandler item);

}
