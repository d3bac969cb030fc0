/*
 * Asks the user to type their password in an AlertDialog and hands it to a listener, or reports a
 * cancel. onCreateDialog picks the listener first, then builds the dialog with an OK button that
 * packs the typed text into a fresh Bundle and a cancel button that forwards the fragment's own
 * arguments. onCancel covers back presses and outside touches, so a cancel is reported on either
 * path.
 */
package net.dorviria.component.myPage.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.eightapp.R;

public class PasswordCheckDialogFragment extends DialogFragment {
    /**
     * Bundle key under which the typed password is passed to onPasswordCheckClicked.
     */
    public static final String RECEIVE_KEY_PASS_TEXT = "RECEIVE_KEY_PASS_TEXT";

    /**
     * The click callback gets a new Bundle holding only the password, while the cancel callback
     * gets the arguments the fragment was shown with.
     */
    public interface PasswordCheckCallbacks {
        void onPasswordCheckClicked(String fragmentTag, Bundle result);
        void onPasswordCheckCancelled(String fragmentTag, Bundle args);
    }

    private PasswordCheckCallbacks mCallbacks;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Target fragment first, then activity, then a no-op, so mCallbacks is never null when a
        // button or onCancel fires.
        if (getTargetFragment() instanceof PasswordCheckCallbacks) {
            this.mCallbacks = (PasswordCheckCallbacks) getTargetFragment();
        } else if (getActivity() instanceof PasswordCheckCallbacks) {
            this.mCallbacks = (PasswordCheckCallbacks) getActivity();
        } else {
            this.mCallbacks = new PasswordCheckNoOpCallbacks();
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialogPasswordCheckView = inflater.inflate(R.layout.dialog_password_check, null);
        final EditText passText = (EditText) dialogPasswordCheckView
                .findViewById(R.id.dialog_password_check_pass_text);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(
                R.string.v8_fragment_user_id_setting_dialog_check_pass_ok_string,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String pass = passText.getText().toString();
                        if (pass == null) {
                            pass = "";
                        }
                        final Bundle result = new Bundle();
                        // The result carries no arguments, so a host needing extra context must
                        // use the fragment tag.
                        result.putString(RECEIVE_KEY_PASS_TEXT, pass);

                        mCallbacks.onPasswordCheckClicked(getTag(), result);
                    }
                });
        builder.setNegativeButton(
                R.string.v8_dialog_button_cancel_string,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button tap dismisses rather than cancels the dialog, so onCancel does
                        // not fire too and the cancel is reported once.
                        mCallbacks.onPasswordCheckCancelled(getTag(), getArguments());
                    }
                });
        builder.setTitle(R.string.v8_fragment_user_id_setting_dialog_check_pass_title_string);
        builder.setView(dialogPasswordCheckView);
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for back presses and taps outside, which skip the negative button listener.
        mCallbacks.onPasswordCheckCancelled(getTag(), getArguments());
    }
}
