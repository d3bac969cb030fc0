/*
 * Base for screens that need a signed-in account: onCreate takes the Volley request queue and the
 * navigation intents from the app-wide component, then sends the user to the splash screen if no
 * account exists. Subclasses must call super.onCreate before using either field. Both dialog
 * callbacks do nothing.
 */
package net.dorviria.common.ui.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import app.di.AppComponent2;
import app.di.ComponentHolder;

import app.navigation3.NavigationIntents;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.net.account.EightNewAccountManager;

import com.android.volley.RequestQueue;
import java.util.Objects;

public abstract class EightLoggedInBaseActivity extends EightBaseActivity implements AlertDialogFragment.DialogCallbacks {
    public NavigationIntents baseActivityIntentResolver;
    /** The app's Volley request queue (the core graph's), for the screens built on this one. */
    public RequestQueue mRequestQueue;

    private void startSplashActivity() {
        startActivity(this.baseActivityIntentResolver.getMainIntents().newSplashIntent());
        // Posting finish delays it until onCreate has returned, so this activity's setup and the
        // subclass's onCreate still run before it closes.
        new Handler().post(this::finish);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent2 component = ComponentHolder.getComponent();
        // Throws if the app-wide component has not been built yet, so it must exist before any
        // logged-in screen starts.
        Objects.requireNonNull(component);
        RequestQueue requestQueue = component.getLocalDataSource();
        Objects.requireNonNull(requestQueue, "Cannot return null from a non-@Nullable component method");
        this.mRequestQueue = requestQueue;
        NavigationIntents intentResolver = component.getActivityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        this.baseActivityIntentResolver = intentResolver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.dorviria.ALL_SYNC_FINISH");
        // Without a signed-in account, send the user back to the splash screen.
        if (!EightNewAccountManager.getInstance(getApplicationContext()).hasAccount()) {
            startSplashActivity();
        }
    }

    @Override
    public boolean storeDialog(Message message) {
        // Only negative message codes count: a what of -1 returns true, while 0 or 3 return false.
        return message.what < 0;
    }

    @Override
    public void onDialogCancelled(@Nullable String str, @Nullable Bundle bundle) {
    }

    @Override
    public void onDialogClicked(@Nullable String str, @Nullable Bundle bundle, int i, boolean z) {
    }
}
