/*
 * Lets the user report a person as a spammer. The two public factories build an intent carrying a
 * title, a message and the person id. onCreate shows the title and message and wires three report
 * buttons. A click sends the matching report type for that id through the People API while a
 * progress dialog is shown. Success shows an OK dialog, and clicking or cancelling that dialog
 * finishes the activity. An error only removes the progress dialog, and onDestroy disposes any
 * request still running.
 */
package net.dorviria.ui.spammerReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import api.client.ApiProvider;
import api.client.PeopleApi;

import app.di.ComponentHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import net.eightapp.R;
import net.dorviria.common.ui.activities.EightBaseActivity;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.DialogShortcuts;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.view.UiUtils;

public class SpammerReportActivity
        extends EightBaseActivity
        implements AlertDialogFragment.DialogCallbacks, View.OnClickListener {

    /**
     * Intent extra keys, written by newIntent and read back by onCreate and getPersonId.
     */
    private static final String RECEIVE_KEY_TITLE = "RECEIVE_KEY_TITLE";
    private static final String RECEIVE_KEY_MESSAGE = "RECEIVE_KEY_MESSAGE";
    private static final String RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID";

    private static final String DIALOG_KEY_FINISHED = "DIALOG_KEY_FINISHED";

    /**
     * The two public factories differ only in which title and message strings they load; the
     * person id is passed through unchanged.
     */
    public static Intent newIntentFromDisplayPersonInfo(Context context, long personId) {

        return newIntent(
                context,
                context.getString(R.string.v8_activity_spammer_report_title_from_display_person_info),
                context.getString(R.string.v8_activity_spammer_report_message_from_display_person_info),
                personId
        );
    }

    public static Intent newIntentFromExchangeRequest(Context context, long personId) {

        return newIntent(
                context,
                context.getString(R.string.v8_activity_spammer_report_title_from_exchange_request),
                context.getString(R.string.v8_activity_spammer_report_message_from_exchange_request),
                personId
        );
    }

    private static Intent newIntent(Context context, String title, String message, long personId) {

        Intent intent = new Intent(context, SpammerReportActivity.class);

        intent.putExtra(RECEIVE_KEY_TITLE, title);
        intent.putExtra(RECEIVE_KEY_MESSAGE, message);
        intent.putExtra(RECEIVE_KEY_PERSON_ID, personId);

        return intent;
    }

    // Inject
    public ApiProvider<PeopleApi> peopleApiProvider;

    /**
     * Holds each report request so that onDestroy can dispose any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Clearing before super disposes pending requests, so their callbacks do not show dialogs
        // on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes right after super.onCreate and before any click can reach sendReport.
        injectFromAppComponent();

        setContentView(R.layout.activity_spammer_report);

        final ActionBar actionBar = getSupportActionBar();
        String title = getIntent().getStringExtra(RECEIVE_KEY_TITLE);
        UiUtils.INSTANCE.setActionBarTitle(actionBar, title);

        TextView message = (TextView) findViewById(R.id.activity_spammer_report_message);
        message.setText(getIntent().getStringExtra(RECEIVE_KEY_MESSAGE));

        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.activity_spammer_report_button_spam).setOnClickListener(this);
        findViewById(R.id.activity_spammer_report_button_spoofing).setOnClickListener(this);
        findViewById(R.id.activity_spammer_report_button_others).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A view with any other id is ignored and sends nothing.
        if (id == R.id.activity_spammer_report_button_spam) {
            sendReport(ReportType.SPAM);
        } else if (id == R.id.activity_spammer_report_button_spoofing) {
            sendReport(ReportType.SPOOFING);
        } else if (id == R.id.activity_spammer_report_button_others) {
            sendReport(ReportType.OTHERS);
        }
    }

    /**
     * Fills the injected field from the app component: the People API client of the graph.
     */
    private void injectFromAppComponent() {
        peopleApiProvider = ComponentHolder.getComponent().peopleApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The action bar up button closes the screen; all other items go to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private long getPersonId() {
        // Returns -1 when the extra is missing, and that value is sent to the API as it is.
        return getIntent().getLongExtra(RECEIVE_KEY_PERSON_ID, -1L);
    }

    private void sendReport(ReportType reportType) {

        // The progress dialog is shown before the request and dismissed in both the success and
        // the error callback.
        displayNetworkProgressDialog();

        disposables.add(peopleApiProvider.get()
                .reportSpammer(getPersonId(), reportType.getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        dismissNetworkProgressDialog();

                        // 送信完了ダイアログ表示
                        DialogShortcuts.showOk(getSupportFragmentManager(),
                                R.string.v8_activity_spammer_report_finished_message,
                                DIALOG_KEY_FINISHED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // On failure the screen stays open with no message, so the user can tap a
                        // button again.
                        dismissNetworkProgressDialog();
                    }
                }));
    }

    @Override
    public void onDialogClicked(String dialogKey, Bundle bundle, int requestCode, boolean isMultiChoice) {
        // Only the completion dialog's key is handled; clicks on dialogs with other keys leave the
        // activity open.
        switch (dialogKey) {
            case DIALOG_KEY_FINISHED: {
                // 送信完了OKボタン押下
                finish();
            }
        }
    }

    @Override
    public void onDialogCancelled(String dialogKey, Bundle bundle) {
        // Cancelling any dialog closes the activity, whatever its key.
        finish();
    }

    // ---------------------------------------------------------------------------------------------
    public enum ReportType {

        /**
         * These numbers are what reportSpammer receives as the report type: spam 1, spoofing 2,
         * others 3.
         */
        SPAM(1), SPOOFING(2), OTHERS(3);

        private final int val;

        ReportType(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }
}
