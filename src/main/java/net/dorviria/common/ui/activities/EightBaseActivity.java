package net.dorviria.common.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.view.MessageQueueHandler;

import java.lang.ref.WeakReference;

import net.eightapp.R;
import net.dorviria.common.ui.dialogs.ProgressDialogFragment;

/**
 * All custom AppCompatActivity should extend this class
 */
public abstract class EightBaseActivity extends AppCompatActivity {

    /*
     * Tag and message codes for the progress dialog
     */
    public static final String DIALOG_KEY_PROGRESS = "DIALOG_KEY_PROGRESS";
    /**
     * Both codes have the top bit set, so as ints they are negative; shouldQueue always queues
     * negative codes while paused.
     */
    public static final int MESSAGE_KEY_DISPLAY_PROGRESS = 0x80000001;
    public static final int MESSAGE_KEY_DISMISS_PROGRESS = 0x80000002;

    /**
     * Holds the activity weakly so that queued messages do not keep a destroyed activity alive.
     */
    public static final class ActivityHandler extends MessageQueueHandler {
        public final WeakReference<EightBaseActivity> activityRef;

        public ActivityHandler(EightBaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public final EightBaseActivity getActivity() {
            return activityRef.get();
        }

        @Override
        public final void processMessage(Message message) {
            // Fail fast when activity is out of lifecycle
            final EightBaseActivity activity = getActivity();
            // Messages that arrive after the activity has been collected are dropped.
            if (activity == null) {
                return ;
            }
            // Process the message
            switch (message.what) {
                case MESSAGE_KEY_DISPLAY_PROGRESS: {
                    // Only one progress dialog is shown at a time; a second display request does
                    // nothing.
                    if ((ProgressDialogFragment) getSupportFragments().findFragmentByTag(DIALOG_KEY_PROGRESS) != null) {
                        return;
                    }
                    final ProgressDialogFragment fragment = new ProgressDialogFragment();
                    fragment.show(getSupportFragments(), DIALOG_KEY_PROGRESS);
                    break;
                }

                case MESSAGE_KEY_DISMISS_PROGRESS: {
                    final ProgressDialogFragment fragment = (ProgressDialogFragment) getSupportFragments()
                            .findFragmentByTag(DIALOG_KEY_PROGRESS);
                    if (fragment != null) {
                        // Dismisses through onDismiss with the fragment's dialog, not through
                        // dismiss().
                        fragment.onDismiss(fragment.getDialog());
                    }
                    break;
                }

                default:
                    // Any code that is not a progress code goes to the subclass hook.
                    activity.processDialog(message);
                    break;
            }

        }

        @Override
        public final boolean shouldQueue(Message message) {
            final EightBaseActivity activity = getActivity();

            // If activity was destroyed, we can't do anything.
            if (activity == null) {
                return false;
            }

            // Negative codes, which include both progress codes, are always kept for replay; other
            // codes are queued only if storeDialog returns true.
            if (message.what < 0) {
                return true;
            }

            return activity.storeDialog(message);
        }

        public final FragmentManager getSupportFragments() {
            // This assumes the activity is still alive; both callers check that first.
            return getActivity().getSupportFragmentManager();
        }
    }

    public final MessageQueueHandler mScheduledHandler = new ActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Every setContentView overload sets up the toolbar once the layout is in place.
        initToolBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolBar();
    }

    @Override
    public void setContentView(int layoutID) {
        super.setContentView(layoutID);
        initToolBar();
    }

    // pause the processing of messages while the activity is paused
    @Override
    public void onPause() {
        // Paused before super.onPause() so that no dialog transaction is run while state is being
        // saved.
        mScheduledHandler.paused = true;
        super.onPause();
    }

    // Processed the messages queued.
    @Override
    public void onResume() {
        super.onResume();

        // Process the messages
        mScheduledHandler.flushQueue();
    }

    /**
     * Inits the custom tool bar
     */
    private void initToolBar() {
        View view = findViewById(R.id.tool_bar);
        // Layouts without a tool_bar view keep the default action bar.
        if (view == null) {
            return;
        }
        Toolbar toolbar = (Toolbar) view;
        setSupportActionBar(toolbar);
    }

    /**
     * Hook for child classes to override if they want anything additional to
     * happen when a dialog is finished
     */
    public void processDialog(Message m) { }

    /**
     * Hook for child classes to override if they want dialogs to be queued
     */
    public boolean storeDialog(Message m) {
        return false;
    }

    // Sends a message to show the progress dialog
    public synchronized void displayNetworkProgressDialog() {
        Message m = new Message();
        m.what = MESSAGE_KEY_DISPLAY_PROGRESS;
        mScheduledHandler.sendMessage(m);
    }

    // Sends a message to dismiss the progress dialog
    public synchronized void dismissNetworkProgressDialog() {
        Message m = new Message();
        m.what = MESSAGE_KEY_DISMISS_PROGRESS;
        mScheduledHandler.sendMessage(m);
    }
}
