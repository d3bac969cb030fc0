/*
 * Lets a fragment show or hide the network progress dialog by forwarding to its host activity,
 * cast to EightBaseActivity; both calls do nothing while no activity is attached.
 */
package net.dorviria.common.ui.fragments;

import androidx.fragment.app.Fragment;

import net.dorviria.common.ui.activities.EightBaseActivity;

public class EightBaseFragment extends Fragment {
    public void dismissNetworkProgressDialog() {
        EightBaseActivity activity = (EightBaseActivity) getActivity();
        if (activity != null) {
            activity.dismissNetworkProgressDialog();
        }
    }

    public void displayNetworkProgressDialog() {
        EightBaseActivity activity = (EightBaseActivity) getActivity();
        if (activity != null) {
            activity.displayNetworkProgressDialog();
        }
    }
}
