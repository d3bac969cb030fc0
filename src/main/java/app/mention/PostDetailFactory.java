/*
 * Supplier that builds a new PostCommentActionsImpl on each get(). It reads each of its fourteen
 * suppliers once per call and passes the values in the constructor's argument order. The object
 * holds no other state, so every call reads all the suppliers again.
 */
package app.mention;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.actionlog.ActionLogger;
import app.dispatch5.ScreenStateDispatcher;
import app.navigation3.NavigationIntents;
import app.post.action.CommentDeleter;
import app.post.action.CommentFetchAction;
import app.post.action.PostMentionCreator;
import app.userstatus.UserStatusRepository;
import app.view.PushMessagingService;
import di.providers.MentionEditor;
import net.dorviria.domain.post.PostId;
import postactions.ActivityPostItemActions;
import supply.Supplier;

public final class PostDetailFactory implements Supplier {
    /**
     * The generic type of each field, not its name, tells what the supplier yields. For example,
     * fragmentManagerProvider yields an Activity and navigatorProvider yields a FragmentManager.
     */
    public final Supplier<MentionEditor> analyticsProvider;
    public final Supplier<UserStatusRepository> dataProvider;
    public final Supplier<ScreenStateDispatcher> detailStoreProvider;
    public final Supplier<PushMessagingService> dialogProvider;
    public final Supplier<Activity> fragmentManagerProvider;
    public final Supplier<NavigationIntents> hostActivityProvider;
    public final Supplier<CommentDeleter> imageLoaderProvider;
    public final Supplier<FragmentManager> navigatorProvider;
    /**
     * Supplies the PostId, which is passed first to PostCommentActionsImpl.
     */
    public final Supplier<PostId> postIdProvider;
    public final Supplier<PostMentionCreator> presenterProvider;
    public final Supplier<ActionLogger> resourceProvider;
    public final Supplier<CommentFetchAction> routerProvider;
    public final Supplier<ActivityPostItemActions> trackerProvider;
    public final Supplier<ShowCommentInputUseCase> viewModelProvider;

    /**
     * Argument N is stored in the field that get() passes as argument N of PostCommentActionsImpl.
     * Reordering either list changes which dependency lands in which slot, and a type mismatch
     * would fail to compile.
     */
    public PostDetailFactory(Supplier<PostId> supplier, Supplier<FragmentManager> supplier2, Supplier<ScreenStateDispatcher> supplier3, Supplier<UserStatusRepository> supplier4, Supplier<ShowCommentInputUseCase> supplier5, Supplier<PostMentionCreator> supplier6, Supplier<CommentFetchAction> supplier7, Supplier<CommentDeleter> supplier8, Supplier<MentionEditor> supplier9, Supplier<Activity> supplier10, Supplier<NavigationIntents> supplier11, Supplier<PushMessagingService> supplier12, Supplier<ActionLogger> supplier13, Supplier<ActivityPostItemActions> supplier14) {
        this.postIdProvider = supplier;
        this.navigatorProvider = supplier2;
        this.detailStoreProvider = supplier3;
        this.dataProvider = supplier4;
        this.viewModelProvider = supplier5;
        this.presenterProvider = supplier6;
        this.routerProvider = supplier7;
        this.imageLoaderProvider = supplier8;
        this.analyticsProvider = supplier9;
        this.fragmentManagerProvider = supplier10;
        this.hostActivityProvider = supplier11;
        this.dialogProvider = supplier12;
        this.resourceProvider = supplier13;
        this.trackerProvider = supplier14;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the suppliers run in the listed order. A
        // supplier that throws stops construction before any later supplier is read.
        return new PostCommentActionsImpl(this.postIdProvider.get(), this.navigatorProvider.get(), this.detailStoreProvider.get(), this.dataProvider.get(), this.viewModelProvider.get(), this.presenterProvider.get(), this.routerProvider.get(), this.imageLoaderProvider.get(), this.analyticsProvider.get(), this.fragmentManagerProvider.get(), this.hostActivityProvider.get(), this.dialogProvider.get(), this.resourceProvider.get(), this.trackerProvider.get());
    }
}
