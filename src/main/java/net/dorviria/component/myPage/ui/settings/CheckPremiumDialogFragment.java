/*
 * Shows the account-deletion dialog that asks the user to check their premium contract first, and
 * reports which of its three buttons was tapped to a listener. In onCreateDialog the listener is
 * picked first, then the custom layout is inflated and each of its three views is wired to report
 * a fixed DialogInterface button constant before closing the dialog. The tag and arguments the
 * fragment was shown with go back with the click, so one host can tell several dialogs apart.
 */
package net.dorviria.component.myPage.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.eightapp.R;

/**
 * 退会時にプレミアム契約の確認を促すダイアログ.
 */
public class CheckPremiumDialogFragment extends DialogFragment {

    /**
     * which is BUTTON_POSITIVE for the check view, BUTTON_NEUTRAL for leave and BUTTON_NEGATIVE
     * for cancel.
     */
    public interface OnButtonClickListener {
        void onButtonClicked(String fragmentTag, Bundle args, int which);
    }

    public OnButtonClickListener mCallbacks;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target fragment wins over the activity, and the no-op fallback keeps mCallbacks
        // non-null so the click handlers never need a null check.
        if (getTargetFragment() instanceof OnButtonClickListener) {
            this.mCallbacks = (OnButtonClickListener) getTargetFragment();
        } else if (getActivity() instanceof OnButtonClickListener) {
            this.mCallbacks = (OnButtonClickListener) getActivity();
        } else {
            this.mCallbacks = new CheckPremiumNoOpCallbacks();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.delete_account_dialog_title);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because AlertDialog attaches the view itself through setView.
        View dialogView = inflater.inflate(R.layout.dialog_fragment_check_premium, null, false);
        builder.setView(dialogView);

        // The dialog is built before the listeners are set so that each handler can capture it and
        // dismiss it after reporting.
        Dialog dialog = builder.create();

        // プレミアム契約の確認
        dialogView.findViewById(R.id.dialog_fragment_check_premium_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onButtonClicked(getTag(), getArguments(), DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            }
        });

        // 退会する
        dialogView.findViewById(R.id.dialog_fragment_check_premium_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onButtonClicked(getTag(), getArguments(), DialogInterface.BUTTON_NEUTRAL);
                dialog.dismiss();
            }
        });

        // キャンセル
        dialogView.findViewById(R.id.dialog_fragment_check_premium_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallbacks.onButtonClicked(getTag(), getArguments(), DialogInterface.BUTTON_NEGATIVE);
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
