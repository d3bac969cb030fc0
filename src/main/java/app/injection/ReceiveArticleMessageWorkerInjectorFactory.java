/*
 * Factory that, given a ReceiveArticleMessageWorker, returns a new
 * ReceiveArticleMessageWorkerInjector bound to the stored AppComponent; the worker is only
 * checked, not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;

public final class ReceiveArticleMessageWorkerInjectorFactory extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent component;

    public ReceiveArticleMessageWorkerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector createInjector(Object obj) {
        // The cast rejects a wrong type with ClassCastException, then a null worker fails with
        // NullPointerException.
        Objects.requireNonNull((ReceiveArticleMessageWorker) obj);
        return new ReceiveArticleMessageWorkerInjector(this.component);
    }
}
