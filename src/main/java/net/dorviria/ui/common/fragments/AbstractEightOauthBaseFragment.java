/*
 * A base fragment for screens that show error and progress dialogs by posting messages rather than
 * showing dialogs directly. showErrorDialog, showProgressDialog and dismissProgressDialog each
 * send a Message to mScheduledHandler, whose MessageHandler builds, finds or dismisses the dialog
 * in the parent fragment manager and hands any other message code to the subclass's
 * displayCustomDialog. onPause sets the handler's paused flag and onResume calls flushQueue.
 * onDestroy cancels the subclass's pending network requests by tag and then drops the handler.
 */
package net.dorviria.ui.common.fragments;

import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.view.MessageQueueHandler;

import com.android.volley.RequestQueue;

import net.eightapp.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.ProgressDialogFragment;

public abstract class AbstractEightOauthBaseFragment extends Fragment implements AlertDialogFragment.DialogCallbacks {

    /**
     * Any what value other than these three falls through to displayCustomDialog, so codes used by
     * subclasses must not reuse them.
     */
    public static final int MESSAGE_KEY_DISPLAY_ERROR_DIALOG = -1;
    public static final int MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS = -2;
    public static final int MESSAGE_KEY_DISMISS_NETWORK_PROGRESS = -3;

    public static final String DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR";
    public static final String DIALOG_KEY_NETWORK_PROGRESS = "DIALOG_KEY_NETWORK_PROGRESS";

    /**
     * The handler holds this fragment directly; onDestroy sets this field to null, so the show and
     * dismiss methods and onResume must only run before that.
     */
    public MessageQueueHandler mScheduledHandler = new MessageHandler(this);

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getTitle());
                actionBar.setDisplayShowTitleEnabled(true);
            }
        }
    }

    public abstract void displayCustomDialog(Message msg);

    /**
     * エラーダイアログを表示.
     *
     * @param errorMsgId エラーメッセージのリソースID
     */
    public void showErrorDialog(int errorMsgId) {
        // arg1 carries the string resource id, which processMessage reads back as the dialog's
        // message.
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISPLAY_ERROR_DIALOG;
        msg.arg1 = errorMsgId;
        mScheduledHandler.sendMessage(msg);
    }

    /**
     * プログレスダイアログを表示.
     */
    public void showProgressDialog() {
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS;
        mScheduledHandler.sendMessage(msg);
    }

    /**
     * プログレスダイアログを消去.
     */
    public void dismissProgressDialog() {
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISMISS_NETWORK_PROGRESS;
        mScheduledHandler.sendMessage(msg);
    }

    public abstract @StringRes int getTitle();

    public abstract RequestQueue getRequestQueue();

    public abstract Object getRequestTag();

    @Override
    public abstract void onDialogCancelled(@Nullable String tag, @Nullable Bundle params);

    @Override
    public abstract void onDialogClicked(@Nullable String tag, @Nullable Bundle params, int which, boolean checked);

    @Override
    public void onDestroy() {
        // Only requests tagged with the object from getRequestTag are cancelled, so subclasses
        // must tag their requests with that same object for them to stop here.
        getRequestQueue().cancelAll(getRequestTag());
        mScheduledHandler = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScheduledHandler.flushQueue();
    }

    @Override
    public void onPause() {
        // The flag is set before super.onPause, and onResume clears pending work by calling
        // flushQueue after super.onResume.
        mScheduledHandler.paused = true;
        super.onPause();
    }

    public static final class MessageHandler extends MessageQueueHandler {

        public final AbstractEightOauthBaseFragment fragment;

        public MessageHandler(AbstractEightOauthBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean shouldQueue(Message msg) {
            // Every message kind is handled alike; none is exempted from queueing by its code.
            return true;
        }

        @Override
        public final void processMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_KEY_DISPLAY_ERROR_DIALOG:
                    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
                    builder.positiveTextId = R.string.common_action_ok;
                    builder.messageId = msg.arg1;
                    builder.targetFragment = fragment;
                    builder.requestCode = 10;
                    builder.build().show(fragment.getParentFragmentManager(), DIALOG_KEY_ERROR);
                    break;
                case MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS:
                    // The tag is looked up first, so a second show request while a progress dialog
                    // already exists adds no duplicate.
                    ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragment.getParentFragmentManager().findFragmentByTag(DIALOG_KEY_NETWORK_PROGRESS);
                    if (progressDialogFragment == null) {
                        new ProgressDialogFragment().show(fragment.getParentFragmentManager(), DIALOG_KEY_NETWORK_PROGRESS);
                    }
                    break;
                case MESSAGE_KEY_DISMISS_NETWORK_PROGRESS:
                    // When no progress dialog is found under the tag, a dismiss request does
                    // nothing; otherwise onDismiss is called with the dialog's own Dialog.
                    DialogFragment dialog = (ProgressDialogFragment) fragment.getParentFragmentManager().findFragmentByTag(DIALOG_KEY_NETWORK_PROGRESS);
                    if (dialog != null) {
                        dialog.onDismiss(dialog.getDialog());
                    }
                    break;
                default:
                    fragment.displayCustomDialog(msg);
                    break;
            }
        }
    }
}
