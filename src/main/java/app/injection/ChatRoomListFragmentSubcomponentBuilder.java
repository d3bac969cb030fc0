/*
 * Subclass of MemoDetailFragmentInjectorFactory that keeps the application component and an
 * ActivityInjectorComponent3. It turns each ActivityHolder into a MemoDetailFragmentInjector built
 * from all three.
 */
package app.injection;

import app.activity.ActivityHolder;
import dagger.android.AndroidInjector;

public final class ChatRoomListFragmentSubcomponentBuilder extends MemoDetailFragmentInjectorFactory {
    public final ActivityInjectorComponent3 component;

    public final AppComponent appComponent;

    public ChatRoomListFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjectorComponent3 component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    /**
     * Returns a new injector on every call; the holder is passed through without any checks.
     */
    @Override
    public AndroidInjector buildComponent(ActivityHolder activityHolder) {
        return new MemoDetailFragmentInjector(appComponent, component, activityHolder);
    }
}
