/*
 * Injects the options fragment for another user's comment. It sets the app-wide injector and a
 * report use case built from its own dispatcher and the comment report API. A second dispatcher is
 * stored directly on the fragment. Both dispatchers are null-checked before use.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import api.client.ApiProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.post.action.CommentWrongContentReport;

public final class OthersCommentOptionFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public OthersCommentOptionFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        OthersCommentOptionFragment otherscommentoptionfragment = (OthersCommentOptionFragment) obj;
        otherscommentoptionfragment.androidInjector = AppComponent.injectorFactory(this.component);
        ScreenStateDispatcher reportDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(reportDispatcher, "Cannot return null from a non-@Nullable component method");
        // The report API comes from the app component without a null check, unlike the dispatcher
        // above it.
        ApiProvider commentReportApi = AppComponent.commentReportApi(this.component);
        otherscommentoptionfragment.commentSpamReportUseCase = new CommentWrongContentReport(reportDispatcher, commentReportApi);
        // This dispatcher is fetched separately from the report dispatcher and kept on the
        // fragment itself.
        ScreenStateDispatcher useCaseDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        otherscommentoptionfragment.useCaseDispatcher = useCaseDispatcher;
    }
}
