/*
 * Checks that its argument is a non-null SendFriendCardWorker and returns a new
 * SendFriendCardWorkerInjector on the app component; the worker instance is not kept.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker;

public final class SendFriendCardInjectorFactory extends ApplyStarterPackActivityInjectorFactory {

    public SendFriendCardInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        Objects.requireNonNull((SendFriendCardWorker) obj);
        return new SendFriendCardWorkerInjector(this.component);
    }

    public final AppComponent component;
}
