/*
 * Supplier that builds one of two unrelated objects from the same nine untyped suppliers, chosen
 * by id: 0 builds a ZalmeVoActionHandler, and any other value builds a PostItemBinderHolder from
 * post item binders. Each get asks every supplier once and casts its value to the type expected in
 * that slot. A supplier of the wrong type therefore fails with ClassCastException when get runs,
 * not at construction. create sets id 0 and createSequential sets id 1.
 */
package fenbera.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.actionlog.ActionLogger;
import app.dispatch.MemoDraftCreateUseCase;
import app.navigation3.NavigationIntents;
import postactions.CardPostItemActions;
import post.item.binding.PostItemBinderHolder;
import app.post.item.PostItemListener;
import app.post.item2.PostActionsHolder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import scan.MemoDraftStore;
import supply.Supplier;
import transition.TransitionFlowFactory;
import app.upload.intent.CardScanActionLogger;
import app.userstatus.UserStatusRepository;

public final class SwitchingProviderFactory implements Supplier {
    /**
     * Field names follow the id 0 meaning; under any other id each slot holds the post item type
     * it is cast to in get.
     */
    public final Supplier activityProvider;
    public final Supplier analyticsProvider;
    public final Supplier contextProvider;
    /**
     * 0 builds ZalmeVoActionHandler; any other value builds PostItemBinderHolder.
     */
    public final int id;
    /**
     * Yields a MemoDraftCreateUseCase for id 0 and a PostItemListener otherwise.
     */
    public final Supplier imageProvider;
    public final Supplier managerProvider;
    public final Supplier fragmentManagerProvider;
    public final Supplier repositoryProvider;
    public final Supplier storeProvider;
    /**
     * Yields a TransitionFlowFactory for id 0 and a PostActionsHolder otherwise.
     */
    public final Supplier eventProvider;

    /**
     * Parameter order differs from field declaration order; the slot order here, not the names,
     * decides each cast in get.
     */
    public SwitchingProviderFactory(Supplier contextProvider, Supplier activityProvider, Supplier managerProvider, Supplier fragmentManagerProvider, Supplier repositoryProvider, Supplier storeProvider, Supplier eventProvider, Supplier imageProvider, Supplier analyticsProvider, int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.eventProvider = eventProvider;
        this.imageProvider = imageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Supplier order must match the ZalmeVoActionHandler argument order in get, for example
     * activityProvider must yield an AppCompatActivity.
     */
    public static SwitchingProviderFactory create(Supplier contextProvider, Supplier activityProvider, Supplier managerProvider, Supplier fragmentManagerProvider, Supplier repositoryProvider, Supplier storeProvider, Supplier eventProvider, Supplier imageProvider, Supplier analyticsProvider) {
        return new SwitchingProviderFactory(contextProvider, activityProvider, managerProvider, fragmentManagerProvider, repositoryProvider, storeProvider, eventProvider, imageProvider, analyticsProvider, 0);
    }

    /**
     * Its id of 1 reaches the default branch, so the suppliers must yield, in order, a
     * PostDeliveredReasonBinder, PostItemPersonHeaderBinder, PostMessageBinder, PostItemBinder,
     * PostCommentBinder, CardPostItemActions, PostActionsHolder, PostItemListener and
     * ActionLogger.
     */
    public static SwitchingProviderFactory createSequential(Supplier contextProvider, Supplier activityProvider, Supplier managerProvider, Supplier fragmentManagerProvider, Supplier repositoryProvider, Supplier storeProvider, Supplier eventProvider, Supplier imageProvider, Supplier analyticsProvider) {
        return new SwitchingProviderFactory(contextProvider, activityProvider, managerProvider, fragmentManagerProvider, repositoryProvider, storeProvider, eventProvider, imageProvider, analyticsProvider, 1);
    }

    @Override
    public final Object get() {
        // id picks which of the two bindings this provider builds
        switch (this.id) {
            case 0:
                // Slots map in order to context, activity, draft store, fragment manager, user
                // status repository, navigation intents, transition flow factory, draft create use
                // case and scan action logger.
                return new ZalmeVoActionHandler((Context) this.contextProvider.get(), (AppCompatActivity) this.activityProvider.get(), (MemoDraftStore) this.managerProvider.get(), (FragmentManager) this.fragmentManagerProvider.get(), (UserStatusRepository) this.repositoryProvider.get(), (NavigationIntents) this.storeProvider.get(), (TransitionFlowFactory) this.eventProvider.get(), (MemoDraftCreateUseCase) this.imageProvider.get(), (CardScanActionLogger) this.analyticsProvider.get());
            default:
                // Reached for any id other than 0, including negative values.
                return new PostItemBinderHolder((PostDeliveredReasonBinder) this.contextProvider.get(), (PostItemPersonHeaderBinder) this.activityProvider.get(), (PostMessageBinder) this.managerProvider.get(), (PostItemBinder) this.fragmentManagerProvider.get(), (PostCommentBinder) this.repositoryProvider.get(), (CardPostItemActions) this.storeProvider.get(), (PostActionsHolder) this.eventProvider.get(), (PostItemListener) this.imageProvider.get(), (ActionLogger) this.analyticsProvider.get());
        }
    }
}
