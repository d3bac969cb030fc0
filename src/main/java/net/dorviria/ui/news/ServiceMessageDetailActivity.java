/*
 * Shows one service message in a WebView, with a title above it and a title in the action bar. The
 * newIntent overloads build intents for three cases: a plain title and body, an id with content
 * from a push notification, or an id with transition content that holds either a URL (with
 * sharing) or an embedded HTML body. onCreate fills the dependency fields, reads the extras and
 * then either loads the URL or body directly or fetches title and body by id through
 * NewsItemByIdSource. Links tapped inside the page go to DeepLinkResolver, and when it returns an
 * intent that activity is started in place of in-page navigation. mNotificationFlag, set in
 * onCreate, makes back and home go to the splash screen.
 */
package net.dorviria.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.actionlog.ActionLogger;
import app.callbacks3.NewsItemByIdSource;
import app.di.AppComponent2;
import app.di.ComponentHolder;
import app.dispatch5.ProgressType;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.navigation3.NavigationIntents;
import app.mileno.NamePair;
import app.post.item.ServiceMessagePostItem;
import app.sharedpost.PostHintType;
import app.view.UiUtils;

import deeplink2.DeepLinkResolver;
import deeplink2.LinkSource;

import kotlin.Unit;

import net.dorviria.common.ui.activities.EightBaseActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.news.ServiceMessageId;
import net.dorviria.ui.splash.SplashActivity;

import api.client.NewsItemApi;
import app.person6.MyPersonIdValue;
import deeplink.EnvHolder;

/**
 * インフォメーション詳細画面
 */
public class ServiceMessageDetailActivity extends EightBaseActivity {

    /***
     * メッセージID
     */
    private final static String RECEIVE_KEY_MESSAGE_ID = "RECEIVE_KEY_MESSAGE_ID";
    /**
     * Plain title shown in mTitleText, as opposed to the action bar title key below.
     */
    private final static String RECEIVE_KEY_CONTENT_TITLE = "RECEIVE_KEY_CONTENT_TITLE";
    /**
     * HTML body, rendered only when no URL is present.
     */
    private final static String RECEIVE_KEY_BODY = "RECEIVE_KEY_BODY";
    /***
     * プッシュを受けたかフラグ
     */
    private final static String RECEIVE_KEY_NOTIFICATION = "RECEIVE_KEY_NOTIFICATION";
    /**
     * Action bar title; when it is absent a string resource is used instead.
     */
    private final static String RECEIVE_KEY_ACTION_BAR_TITLE = "RECEIVE_KEY_ACTION_BAR_TITLE";
    private final static String RECEIVE_KEY_URL = "RECEIVE_KEY_URL";
    /**
     * Set only by the Url transition content branch, and controls whether the share menu is
     * inflated.
     */
    private final static String RECEIVE_KEY_SHOW_SHARE = "RECEIVE_KEY_SHOW_SHARE";

    /**
     * Public fields assigned by injectFromAppComponent at the start of onCreate; they are null
     * until then.
     */
    public DeepLinkResolver linkIntentFactory;
    public PersonDao personDao;
    public EnvironmentConfig environmentConfiguration;
    public NewsItemByIdSource loadServiceMessageUseCase;
    public NavigationIntents activityIntentResolver;

    public ActionLogger actionLogger;

    private TextView mTitleText;
    private WebView mWebView;

    /**
     * Also read by onKeyDown and onOptionsItemSelected, so it must be set in onCreate before those
     * can run.
     */
    private boolean mNotificationFlag = false;

    /**
     * メッセージ詳細の取得
     */
    private void getServiceMessage(long id) {
        final ProgressType progressType = ProgressType.DELAYED;
        // The success lambda fills the title and page and the error lambda leaves for the splash
        // screen; both return Unit because they are Kotlin function types.
        loadServiceMessageUseCase.getScope().dispatch(
                loadServiceMessageUseCase,
                loadServiceMessageUseCase.getSingle(id),
                result -> {
                    // The result carries the title as first and the HTML body as second.
                    final NamePair data = (NamePair) result;
                    mTitleText.setText(data.getFirst());
                    // Passing a null URL makes loadPage render the fetched body as HTML.
                    loadPage(null, data.getSecond());
                    return Unit.INSTANCE;
                },
                e -> {
                    // On a failed fetch, splash is started and this activity is finished.
                    final Context context = this;
                    context.startActivity(SplashActivity.newIntent(context));
                    finish();
                    return Unit.INSTANCE;
                },
                progressType,
                true
        );
    }

    /**
     * webviewを利用して表示を行う
     */
    private void loadPage(String url, String body) {
        // A null or empty URL renders body as UTF-8 HTML with no base URL; any other URL is loaded
        // and body is ignored.
        if (TextUtils.isEmpty(url)) {
            mWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @NonNull
    public static Intent newIntent(Context context, String title, String body) {
        Intent intent = new Intent(context, ServiceMessageDetailActivity.class);
        intent.putExtra(RECEIVE_KEY_CONTENT_TITLE, title);
        intent.putExtra(RECEIVE_KEY_BODY, body);
        return intent;
    }

    @NonNull
    public static Intent newIntent(Context context, long messageId, NamePair namePair, Boolean notificationFlag) {
        Intent intent = new Intent(context, ServiceMessageDetailActivity.class);
        // The id is read back in onCreate only when the notification flag is true.
        intent.putExtra(RECEIVE_KEY_MESSAGE_ID, new ServiceMessageId(messageId));
        intent.putExtra(RECEIVE_KEY_NOTIFICATION, notificationFlag);
        intent.putExtra(RECEIVE_KEY_CONTENT_TITLE, namePair.getFirst());
        intent.putExtra(RECEIVE_KEY_BODY, namePair.getSecond());
        return intent;
    }

    @NonNull
    public static Intent newIntent(Context context, ServiceMessageId messageId, ServiceMessagePostItem.TransitionContent content) {
        final Intent intent = new Intent(context, ServiceMessageDetailActivity.class);
        intent.putExtra(RECEIVE_KEY_MESSAGE_ID, messageId);
        // Url content supplies an action bar title, a URL and the share flag; EmbedContent
        // supplies a title and a body with no URL, so the body is rendered; any other content
        // leaves only the id.
        if (content instanceof ServiceMessagePostItem.TransitionContent.Url) {
            ServiceMessagePostItem.TransitionContent.Url urlContent = (ServiceMessagePostItem.TransitionContent.Url) content;
            intent.putExtra(RECEIVE_KEY_ACTION_BAR_TITLE, urlContent.getTitle());
            intent.putExtra(RECEIVE_KEY_URL, urlContent.getUrl());
            intent.putExtra(RECEIVE_KEY_SHOW_SHARE, true);
        } else if (content instanceof ServiceMessagePostItem.TransitionContent.EmbedContent) {
            ServiceMessagePostItem.TransitionContent.EmbedContent embedContent = (ServiceMessagePostItem.TransitionContent.EmbedContent) content;
            intent.putExtra(RECEIVE_KEY_ACTION_BAR_TITLE, embedContent.getTitle());
            intent.putExtra(RECEIVE_KEY_BODY, embedContent.getBody());
        }
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done first, because the WebView client and the fetch below use these fields.
        injectFromAppComponent();

        setContentView(net.eightapp.R.layout.service_message_detail_layout);
        mWebView = (WebView) findViewById(net.eightapp.R.id.service_message_detail_webview);
        mTitleText = (TextView) findViewById(net.eightapp.R.id.service_message_detail_title_text);

        // インテントを取得
        final Intent intent = getIntent();
        // Without an intent nothing can be shown, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }

        // プッシュ通知から取得されたものか検知する.
        mNotificationFlag = intent.getBooleanExtra(RECEIVE_KEY_NOTIFICATION, false);

        final String title = intent.getStringExtra(RECEIVE_KEY_CONTENT_TITLE);
        final String body = intent.getStringExtra(RECEIVE_KEY_BODY);
        final String actionBarTitle = intent.getStringExtra(RECEIVE_KEY_ACTION_BAR_TITLE);
        final String url = intent.getStringExtra(RECEIVE_KEY_URL);
        ServiceMessageId fetchId = null;
        // Only notification intents can trigger a fetch by id; every other intent uses the extras
        // as given.
        if (mNotificationFlag) {
            final ServiceMessageId serviceMessageId = intent.getParcelableExtra(RECEIVE_KEY_MESSAGE_ID);
            // Null pointer check
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body) && serviceMessageId == null) {
                // スプラッシュ画面へ遷移
                startActivity(SplashActivity.newIntent(this));
                finish();
                return;
            }
            // Reaching this branch guarantees serviceMessageId is non-null. Title and body are
            // both empty, so they are fetched by id once the WebView setup below is done.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body)) {
                fetchId = serviceMessageId;
            }
        }

        // The title view stays visible when a title was passed or a fetch will fill it. An intent
        // from the TransitionContent overload has no content title and no fetch, so the view is
        // hidden and only the action bar title shows.
        if (title != null || fetchId != null) {
            mTitleText.setText(title);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        // JavaScript起動
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM Storageの有効化
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            public final boolean shouldOpenLink(Uri uri) {
                // The resolver maps the tapped URI with LinkSource.ServiceMessage; a null result
                // means the link is not handled here.
                final Intent intent = linkIntentFactory.resolveIntent(uri, LinkSource.ServiceMessage);
                if (intent != null) {
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL; links the resolver
                // doesn't handle fall through to the default behaviour.
                return shouldOpenLink(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The WebResourceRequest overload goes through the same shouldOpenLink check, so
                // both callback forms behave the same way.
                return shouldOpenLink(request.getUrl()) || super.shouldOverrideUrlLoading(view, request);
            }
        });
        // A fetch sets the title and page asynchronously; otherwise the URL or body from the
        // extras is shown right away.
        if (fetchId != null) {
            // メッセージ詳細の取得
            getServiceMessage(fetchId.getValue());
        } else {
            loadPage(url, body);
        }

        // Uses the action bar title extra when present, otherwise the default screen title.
        UiUtils.INSTANCE.setActionBarTitle(getSupportActionBar(),
                actionBarTitle != null ? actionBarTitle : getString(net.eightapp.R.string.v8_activity_service_message_detail_title_string));
    }

    // options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the Url transition content overload sets this flag, so the share item appears only
        // for URL messages.
        final boolean isShowShare = getIntent().getBooleanExtra(RECEIVE_KEY_SHOW_SHARE, false);
        if (isShowShare) {
            getMenuInflater().inflate(net.eightapp.R.menu.menu_service_message_detail, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When opened from a notification, back opens the splash screen and consumes the key
        // instead of simply closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && mNotificationFlag) {
            startActivity(SplashActivity.newIntent(this));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home always finishes this screen and also opens splash first when the screen came
            // from a notification.
            if (mNotificationFlag) {
                startActivity(SplashActivity.newIntent(this));
            }
            finish();
            return true;
        }
        if (itemId == net.eightapp.R.id.menu_service_message_detail_share) {
            final Intent intent = getIntent();
            final ServiceMessageId serviceMessageId = intent.getParcelableExtra(RECEIVE_KEY_MESSAGE_ID);
            // The message id comes from the extra set by the TransitionContent overload, which is
            // also the only one that enables this menu item.
            actionLogger.logPosition(serviceMessageId.getValue(), 111010520); // シェア
            // Shares the WebView's current URL, which can differ from the one first loaded if the
            // page navigated in place.
            startActivity(activityIntentResolver.getEventDetailIntents().eventWithHint(mWebView.getUrl(), PostHintType.SERVICE_MESSAGE));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the fields from the app-wide graph, as AppComponentImpl.inject(ServiceMessageDetailActivity) did: the
     * link resolver gets the same intent resolver and configuration, and the signed-in person's id.
     */
    private void injectFromAppComponent() {
        final AppComponent2 component = ComponentHolder.getComponent();
        personDao = component.personDao();
        environmentConfiguration = component.getLocalizer();
        loadServiceMessageUseCase = new NewsItemByIdSource(component.getRxScheduler(), component.api(NewsItemApi.class));
        actionLogger = component.getActionLogger();
        activityIntentResolver = component.getActivityIntentResolver();
        // The resolver gets the same intent resolver and configuration as this activity, so deep
        // links resolve against the same environment.
        linkIntentFactory = new DeepLinkResolver(activityIntentResolver, new EnvHolder(environmentConfiguration),
                environmentConfiguration, new MyPersonIdValue(component.getPersonIdRawValueRepository()), component.getContext());
    }
}
