/*
 * Builds one object per get(), chosen by caseIndex: two post-detail news binders, a
 * PostItemViewBinder or a PostCommentBinder for cases 0-3, and a PersonDetailStore for any other
 * index. Cases 0-3 call the four suppliers in argument order and pass the casts to a new object.
 * The default branch treats fourthProvider as an AppModule and checks its inputs. It then gets the
 * store from a factory keyed by person id and show-all store, and rejects a null result.
 */
package di.providers;

import android.content.Context;

import app.actionlog.ActionLogger;
import app.core.module.AppModule;
import app.factory.CompanyLogoBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.person.detail.PersonDetailStore;
import app.person.detail.PersonDetailStoreFactory;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.post.item2.MentionSpanBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostItemIconTitleBinder;
import app.post.item2.PostItemPeriodBinder;
import app.provider2.PostItemFooterBinder;
import app.provider2.PostItemMessageBinder;
import app.provider2.PostItemViewBinder;
import net.dorviria.domain.person.PersonId;
import post.binder.TrendNewsViewBinder;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import store.DoubleKeyedStoreProvider;
import supply.Supplier;

import java.util.Objects;

public final class ModelProviderFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * Argument types vary by case: firstProvider yields a PostItemPeriodBinder for case 0, a
     * Context for case 2 and the store factory for the default, for example.
     */
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    // A Supplier for cases 0-3, the module itself for case 4.
    public final Object fourthProvider;

    public ModelProviderFactory(final Supplier firstProvider, final Supplier secondProvider,
                               final Supplier thirdProvider, final Supplier fourthProvider,
                               final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // fourthProvider must yield a PostItemViewBinder, which case 2 of this class
                // builds, and thirdProvider must yield a PostItemFooterBinder, which
                // ServiceProviderFactory builds for its case 1.
                return new PostDetailNewsPostItemBinder(((PostItemPeriodBinder) firstProvider.get()),
                        ((PostItemMessageBinder) secondProvider.get()), ((PostItemFooterBinder) thirdProvider.get()),
                        ((PostItemViewBinder) ((Supplier<?>) fourthProvider).get()));
            case 1:
                return new PostDetailTrendNewsItemBinder(((TrendNewsViewBinder) firstProvider.get()),
                        ((PostItemIconTitleBinder) secondProvider.get()), ((PostItemMessageBinder) thirdProvider.get()),
                        ((ActionLogger) ((Supplier<?>) fourthProvider).get()));
            case 2:
                return new PostItemViewBinder(((Context) firstProvider.get()), ((PostItemActions) secondProvider.get()),
                        ((ImageLoader2) thirdProvider.get()), ((ActionLogger) ((Supplier<?>) fourthProvider).get()));
            case 3:
                return new PostCommentBinder(((UserIconBinder) firstProvider.get()), ((CompanyLogoBinder) secondProvider.get()),
                        ((MentionSpanBinder) thirdProvider.get()), ((CardPostItemActions) ((Supplier<?>) fourthProvider).get()));
            default: {
                final AppModule module = (AppModule) fourthProvider;
                // The factory is held through its DoubleKeyedStoreProvider type, so create()
                // receives the two keys, the person id and then the show-all store; the result is
                // cast back to PersonDetailStore further down.
                final DoubleKeyedStoreProvider factory = (PersonDetailStoreFactory) firstProvider.get();
                final ReadOnlyBooleanFlow showAllStore = (ReadOnlyBooleanFlow) secondProvider.get();
                final PersonId personId = (PersonId) thirdProvider.get();
                Objects.requireNonNull(module);
                AppModule.checkNotNullParameter(factory, "factory");
                AppModule.checkNotNullParameter(showAllStore, "showAllStore");
                AppModule.checkNotNullParameter(personId, "personId");
                // A null from create() passes the cast and is caught by the requireNonNull below,
                // which throws NullPointerException with the given message.
                final PersonDetailStore store = (PersonDetailStore) factory.create(personId, showAllStore);
                Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
                return store;
            }
        }
    }

    /**
     * Fixes caseIndex at 4 and stores the module itself in fourthProvider, which matches the
     * default branch's cast to AppModule.
     */
    public ModelProviderFactory(final AppModule module, final Supplier firstProvider,
                               final Supplier secondProvider, final Supplier thirdProvider) {
        this.caseIndex = 4;
        this.fourthProvider = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Shorthand for a case-3 instance, whose get() builds a PostCommentBinder.
     */
    public static ModelProviderFactory createVariant3(final Supplier firstProvider, final Supplier secondProvider,
                                                     final Supplier thirdProvider, final Supplier fourthProvider) {
        return new ModelProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, 3);
    }
}
