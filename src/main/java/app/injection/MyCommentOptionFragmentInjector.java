/*
 * Sets three fields on a MyCommentOptionFragment from the application component: its child
 * injector, a CommentDeleteAction, and the screen-state dispatcher as useCaseDispatcher.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import app.post.action.CommentDeleteAction;
import app.dispatch5.ScreenStateDispatcher;
import app.post.item.PostCommentUpdater;
import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.MyCommentOptionFragment;

public final class MyCommentOptionFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        MyCommentOptionFragment myCommentOptionFragment = (MyCommentOptionFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        myCommentOptionFragment.androidInjector = AppComponent.injectorFactory(appComponent2);
        ScreenStateDispatcher screenStateDispatcher = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider createPostApiProvider = AppComponent.createPostApiProvider(appComponent2);
        PostCommentUpdater createPostCommentUpdater = AppComponent.createPostCommentUpdater(appComponent2);
        // The delete action combines the dispatcher with a post API provider and a
        // PostCommentUpdater, both produced by static AppComponent helpers.
        myCommentOptionFragment.deleteCommentUseCase = new CommentDeleteAction(screenStateDispatcher, createPostApiProvider, createPostCommentUpdater);
        // The dispatcher is fetched and null-checked a second time for the useCaseDispatcher
        // field; whether both fetches return one instance depends on the dependencies object.
        ScreenStateDispatcher screenStateDispatcher2 = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        myCommentOptionFragment.useCaseDispatcher = screenStateDispatcher2;
    }

    public MyCommentOptionFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
