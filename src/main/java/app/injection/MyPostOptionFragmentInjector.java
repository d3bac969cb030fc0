/*
 * Injects a MyPostOptionFragment's dependencies from the shared AppComponent and its base
 * component. inject casts the target, then assigns each field in turn: the injector and post store
 * factories, a PostLikeAction built from a dispatcher, post API provider and realm provider, then
 * the user status store, intent resolver and dispatcher. Each base-component lookup is
 * null-checked right after the call, so a missing binding fails at injection time with a
 * NullPointerException instead of later inside the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.post.action.PostLikeAction;
import app.userstatus.UserStatusRepository;
import net.dorviria.post.ui.options.MyPostOptionFragment;

public final class MyPostOptionFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public MyPostOptionFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        MyPostOptionFragment myPostOptionFragment = (MyPostOptionFragment) obj;
        myPostOptionFragment.androidInjector = AppComponent.injectorFactory(this.component);
        myPostOptionFragment.postItemStoreFactory = AppComponent.postItemStoreFactory(this.component);
        ScreenStateDispatcher dispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider postApiProvider = AppComponent.postApiProvider(this.component);
        RealmProvider realmProvider = this.component.baseComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // deletePostUseCase receives a PostLikeAction built from the dispatcher and realm provider
        // checked just above.
        myPostOptionFragment.deletePostUseCase = new PostLikeAction(dispatcher, postApiProvider, realmProvider);
        UserStatusRepository userStatusRepository = this.component.baseComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        myPostOptionFragment.userStatusStore = userStatusRepository;
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        myPostOptionFragment.activityIntentResolver = navigationIntents;
        // The dispatcher is requested again instead of reusing the first one, so the use case and
        // the fragment each get the result of their own lookup.
        ScreenStateDispatcher dispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        myPostOptionFragment.useCaseDispatcher = dispatcher2;
    }
}
