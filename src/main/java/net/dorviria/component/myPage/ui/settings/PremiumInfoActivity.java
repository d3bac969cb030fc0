/*
 * Displays the user's premium contract: plan name, a dated status line and a change-plan link.
 * onCreate reads the last stored contract from shared preferences on a worker thread, joins it and
 * draws that at once, then asks a use case for the latest contract and redraws when a Success
 * event arrives on the main thread. contractStatus is the shared state: the worker and
 * displayPremiumStatus write it, and the link's text, visibility and click target are derived from
 * it. A successful return from the premium promote screen triggers another fetch.
 */
package net.dorviria.component.myPage.ui.settings;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import dagger.android.support.DaggerAppCompatActivity;

import app.view.UiUtils;

import app.billing.HelpLinkKind;
import app.billing.PurchaseType;
import app.billing.SubscriptionStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.eightapp.R;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;

import app.preferences.AppPreferences;
import app.preferences.SharedKey;

import sync.PremiumContractInfo;

import reactive.UseCaseEventStreams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.deeplink.DateFormatter;

import app.dispatch5.UseCase;

import app.navigation3.NavigationIntents;

public class PremiumInfoActivity extends DaggerAppCompatActivity {

    /**
     * Request code for the premium promote screen, checked again in onActivityResult.
     */
    private final static int REQUEST_CODE_PREMIUM_PROMOTE = 10023;

    /**
     * Must be set before a change-plan click on an expired non-company plan, which builds the
     * promote intent from it.
     */
    public NavigationIntents activityIntentResolver;
    /**
     * Must be set before onCreate, which subscribes to it and executes it.
     */
    public LoadLatestPremiumContractStatusUseCase loadLatestPremiumContractStatusUseCase;

    /**
     * Holds the use case subscriptions. Each fetch adds one, and all are disposed in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Written by the worker thread before the join and later by displayPremiumStatus on the main
     * thread. It stays null when no stored contract exists.
     */
    private PremiumContractInfo contractStatus;
    private final Thread mInitializeThread = new Thread(new Runnable() {
        @Override
        public void run() {
            Context applicationContext = getApplicationContext();
            SharedPreferences preferences = AppPreferences.Companion.providePreferences(applicationContext);
            PremiumContractInfo.readStored(SharedKey.SHARED_KEY_PREMIUM_RUN_FROM_TIME.name(),
                    preferences.getString(SharedKey.SHARED_KEY_PREMIUM_RUN_FROM_TIME.name(), ""));
            String toString = PremiumContractInfo.readStored(SharedKey.SHARED_KEY_PREMIUM_RUN_TO_TIME.name(),
                    preferences.getString(SharedKey.SHARED_KEY_PREMIUM_RUN_TO_TIME.name(), ""));

            // An empty stored to-time is taken to mean no contract, so the screen shows its
            // placeholders.
            if (TextUtils.isEmpty(toString)) {
                contractStatus = null;
            } else {
                // Missing kind or status keys fall back to PREMIUMTICKET and PREMIUM.
                PremiumContractInfo premiumContractInfo = new PremiumContractInfo(
                        PurchaseType.of(
                            preferences.getInt(SharedKey.SHARED_KEY_PREMIUM_KIND.name(), PurchaseType.PREMIUMTICKET.getRawValue())),
                        SubscriptionStatus.of(
                            preferences.getInt(SharedKey.SHARED_KEY_PREMIUM_STATUS.name(), SubscriptionStatus.PREMIUM.getRawValue())),
                        PremiumContractInfo.readStored(SharedKey.SHARED_KEY_PREMIUM_NAME.name(),
                                preferences.getString(SharedKey.SHARED_KEY_PREMIUM_NAME.name(), "")),
                        toString);

                contractStatus = premiumContractInfo;
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preference read runs while the layout and toolbar are set up. The join below makes
        // its write to contractStatus visible here.
        this.mInitializeThread.start();
        setContentView(R.layout.activity_premium_info);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        UiUtils.INSTANCE.setActionBarTitle(getSupportActionBar(), getString(R.string.premium_contract_status_title_navigation_bar));
        try {
            // If the join is interrupted, contractStatus may not be written yet and is shown as it
            // stands, possibly as placeholders.
            mInitializeThread.join();
        } catch (InterruptedException e) {
            // ignore
        }
        // The stored contract is shown first, and getLatestContent may replace it when the use
        // case succeeds.
        displayPremiumStatus(contractStatus);
        getLatestContent();

        UiUtils.INSTANCE.setActionBarTitleRes(getSupportActionBar(), true, R.string.v8_activity_premium_info_title);

    }

    private void getLatestContent() {
        io.reactivex.rxjava3.disposables.Disposable observer = UseCaseEventStreams.events(this.loadLatestPremiumContractStatusUseCase)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> PremiumInfoActivity.handleLatestContentResult(PremiumInfoActivity.this, event));
        // The use case's events are handled on the main thread, and the subscription is added to
        // compositeDisposable so it is disposed in onDestroy. A blank item id asks for the current contract.
        this.loadLatestPremiumContractStatusUseCase.execute("");
        this.compositeDisposable.add(observer);
    }

    /**
     * Only Success events redraw the screen. Any other event leaves the current display as it is.
     */
    private void onLatestContentResult(UseCase.UseCaseEvent useCaseEvent) throws Throwable {
        if (useCaseEvent instanceof UseCase.UseCaseEvent.Success) {
            displayPremiumStatus(
                    PremiumContractInfo.of(((LoadLatestPremiumContractStatusUseCase.Result)
                            ((UseCase.UseCaseEvent.Success) useCaseEvent).getResult()).getContractStatus())
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.compositeDisposable.dispose();
    }

    /**
     * With null, placeholders are shown and the method returns before contractStatus is written or
     * the link is bound, so a click on it sets off nothing.
     */
    private void displayPremiumStatus(PremiumContractInfo status) {

        TextView changePlanText = findViewById(R.id.activity_premium_info_change_plan_text);
        TextView expiredText = findViewById(R.id.activity_premium_info_date_text);
        TextView nameText = findViewById(R.id.activity_premium_info_name_text);

        if (status == null) {
            changePlanText.setVisibility(View.INVISIBLE);
            expiredText.setText(R.string.v8_activity_premium_info_next_update_date);
            nameText.setText("--");
            return;
        }
        // The stored time must match this pattern with a numeric zone, for example
        // 2024-05-31T23:59:59+0900. A Z suffix would not parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        // Must be stored before bindChangePlanText, which reads contractStatus rather than its
        // argument.
        contractStatus = status;
        bindChangePlanText(changePlanText);

        Date date;
        try {
            date = simpleDateFormat.parse(status.toTime);
        } catch (ParseException e) {
            // A to-time that fails to parse shows the current date instead of failing.
            date = new Date();
        }
        String displayDateTitle = "";
        String name = status.name;

        // Tickets show their expiry date as is. Subscriptions show the next renewal, one day after
        // the stored end, so an end late on the 31st shows the 1st. Other statuses get no title,
        // only the date.
        switch (status.status) {
            case PREMIUM:
            case TMP_PREMIUM:
                if (status.purchaseType == PurchaseType.PREMIUMTICKET) {
                    displayDateTitle = displayDateTitle + getString(R.string.v8_activity_premium_info_expiration_date);
                } else {
                    displayDateTitle = displayDateTitle + getString(R.string.v8_activity_premium_info_next_update_date);
                    date = addOneDay(date);
                }
                break;
            case FAILED:
            case EXPIRED:
                displayDateTitle = displayDateTitle + getString(R.string.v8_activity_premium_info_expired_date);
                break;
            default:
        }
        expiredText.setText(displayDateTitle + DateFormatter.format(date, this));
        nameText.setText(name);
    }

    /**
     * Calendar.DATE rolls months and years over, using the default time zone.
     */
    private Date addOneDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * The link is hidden only for an active premium paid by ticket or company, yet its click
     * listener is set in every case.
     */
    private void bindChangePlanText(TextView textView) {
        textView.setText(getChangePlanStringResourceId());
        if (contractStatus.status.isPremium() && contractStatus.purchaseType.isTicketOrCompany()) {
            textView.setVisibility(View.GONE);
        }
        // Clicks go to handleChangePlanClick, the static entry point into onChangePlanClick.
        textView.setOnClickListener(v -> handleChangePlanClick(this, v));
    }

    @StringRes
    private int getChangePlanStringResourceId() {
        if (contractStatus.status.isExpired()) {
            if (contractStatus.purchaseType.isTicketOrCompany()) {
                return R.string.v8_activity_premium_info_register_premium;
            }
            return R.string.premium_contract_status_premium_link;
        }
        return R.string.v8_activity_premium_info_change_plan;
    }

    /**
     * Expired company plans open the company help page, other expired plans open the promote
     * screen for a result, and active plans open the terms page.
     */
    private void onChangePlanClick(View v) {
        // 期限が切れている場合はプランの選択へ遷移させる
        if (contractStatus.status.isExpired()) {
            if (contractStatus.purchaseType == PurchaseType.COMPANY) {
                // 会社プランの場合はヘルプページへのリンク遷移
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.url_company_premium_help)));
                startActivity(intent);
            } else {
                startActivityForResult(
                        activityIntentResolver.getCompanyIntents().createPremiumPromoteIntent(null, HelpLinkKind.SETTING_LIST),
                        REQUEST_CODE_PREMIUM_PROMOTE);
            }
            return;
        }
        // 期限が切れていない場合は契約内容の説明ページへ飛ばす
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_premium_term)));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the promote screen sets off a new fetch. A cancelled
        // promote screen leaves the display as it is.
        if (requestCode == REQUEST_CODE_PREMIUM_PROMOTE && resultCode == Activity.RESULT_OK) {
            getLatestContent();
        }
    }

    /**
     * Throwables from onLatestContentResult are thrown on without a wrapper, so subscribers see
     * the original exception.
     */
    public static void handleLatestContentResult(PremiumInfoActivity activity, UseCase.UseCaseEvent event) {
        try {
            activity.onLatestContentResult(event);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void handleChangePlanClick(PremiumInfoActivity activity, View view) {
        activity.onChangePlanClick(view);
    }

    // 検査例外をラップせずにそのまま投げ直す
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
