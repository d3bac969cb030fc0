/*
 * Receiver base class that injects itself through the application's AndroidInjectorHost on every
 * onReceive; subclasses must call super.
 */
package app.injection3;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import java.util.Objects;

import app.events.ReactiveExtensions;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context fails here with the message "context".
        Objects.requireNonNull(context, "context");
        Application application = (Application) context.getApplicationContext();
        // If the application is not a host, this throws a RuntimeException naming both the
        // application class and AndroidInjectorHost.
        if (application instanceof AndroidInjectorHost) ReactiveExtensions.injectWith(this, (AndroidInjectorHost) application);
        else {
            throw new RuntimeException(String
                    .format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), AndroidInjectorHost.class.getCanonicalName()}));
        }
    }
}
