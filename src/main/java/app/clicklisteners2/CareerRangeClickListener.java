/*
 * Routes a click to one of two static handlers on the career range picker dialog, passing the
 * fragment and the clicked view. Kind 0 collapses; any other value focuses the end container.
 */
package app.clicklisteners2;

import android.view.View;

import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment;

public final class CareerRangeClickListener implements View.OnClickListener {
    public final int kind;
    public final CareerRangePickerDialogFragment fragment;

    public CareerRangeClickListener(CareerRangePickerDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CareerRangePickerDialogFragment.collapseFromClick(fragment, view);
                return;
            default:
                CareerRangePickerDialogFragment.focusEndContainer(fragment, view);
                return;
        }
    }
}
