/*
 * Binds the alert card row: the constructor maps the inflated views into a four-slot array through
 * idToIndex, clears the card's tag, builds an AlertCardClickListener that points back to this
 * object and calls invalidateAll. Pending work lives in dirtyFlags, where bit 1 marks a new item
 * and bit 2 marks a full refresh; executeBindings reads and clears the flags under the lock, then
 * attaches the click listener to cardLayout only if bit 2 was set.
 */
package net.dorviria.component.myPage.databinding;

import androidx.activity.support.MyPageEventHandler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.eightapp.R;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

import app.alert.AlertCardClickListener;

public class ListItemMyPageProfileCardAlertBindingImpl extends ListItemMyPageProfileCardAlertBinding implements AlertCardClickListener.AlertCardOwner {

    @Nullable
    public static final SparseIntArray idToIndex;

    static {
        // Icon, title and arrow take slots 1 to 3; slot 0 is the card layout that the constructor
        // casts from the array.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.icon, 1);
        idToIndex.put(R.id.title, 2);
        idToIndex.put(R.id.arrow, 3);
    }

    @Nullable
    public final AlertCardClickListener clickListener;
    public long dirtyFlags;

    public ListItemMyPageProfileCardAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, (RoundedConstraintLayout) mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, idToIndex)[0]);
        this.dirtyFlags = -1L;
        this.cardLayout.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new AlertCardClickListener(this);
        invalidateAll();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z2 = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // binding did not take it.
        if (1 == variableId) {
            setItem((MyPageEventHandler) variable);
        } else {
            z2 = false;
        }
        return z2;
    }

    public final void setItem(@Nullable MyPageEventHandler Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Calling setItem by itself sets only bit 1, so the listener is not reattached: flags 3
        // run this branch, while flags 1 skip it.
        if ((dirtyFlags & 2) != 0) {
            this.cardLayout.setOnClickListener(this.clickListener);
        }
    }

    public final void onClick(int i, View view) {
    }
}
