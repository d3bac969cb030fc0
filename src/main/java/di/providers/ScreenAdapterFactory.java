/*
 * Builds one of nine objects per get(), picked by caseIndex: four post binder groups for cases
 * 0-3, a list adapter for case 4, two item binders for 5 and 6, and two contact or member-list
 * sources for 7 and any other index. Every case reads the same four suppliers but casts them to
 * different types, so the chosen case fixes the type each supplier must yield. Only case 4 passes
 * suppliers on instead of resolving all four. Two static helpers create instances fixed to cases 5
 * and 6.
 */
package di.providers;

import android.content.Context;

import app.actionlog.ActionLogger;
import app.contacts.source.ContactPersonsDataSource;
import app.image.glide.ImageLoader2;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemPersonHeaderBinder;
import app.provider2.PostSubContentBinder;
import app.post.item2.PostItemBinder3;
import app.provider2.PostItemListBinder;
import app.provider2.PostItemListHost;
import app.provider2.PostItemMessageBinder;
import app.sqlite.PersonCardQuery;
import scan.MemoDraftSource;
import app.chat4.ChatMemberSelectionItemsObservableFactory;
import app.sqlite.ContactStore;
import chat.members.MemberListFactory;
import lazyinit.LazyProviders;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import supply.Supplier;

public final class ScreenAdapterFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;

    /**
     * contextProvider yields a PostItemPersonHeaderBinder for cases 0-3 and a Context for case 4
     * and up; the other three fields change type from case to case in the same way.
     */
    public final Supplier contextProvider;
    public final Supplier repositoryProvider;
    public final Supplier factoryProvider;
    public final Supplier lazyProvider;

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return new CareerSummaryBinders(((PostItemPersonHeaderBinder) contextProvider.get()),
                        ((PostItemBinder) repositoryProvider.get()), ((PostItemMessageBinder) factoryProvider.get()),
                        ((PostItemListBinder) lazyProvider.get()));
            case 1:
                return new EducationRecordsPostBinder(((PostItemPersonHeaderBinder) contextProvider.get()),
                        ((PostItemBinder) repositoryProvider.get()), ((PostItemMessageBinder) factoryProvider.get()),
                        ((PostItemListHost) lazyProvider.get()));
            case 2:
                // Argument order differs between cases: here repositoryProvider must yield the
                // PostItemMessageBinder and lazyProvider the PostItemBinder, whereas cases 0, 1
                // and 3 take the PostItemBinder from repositoryProvider.
                return new PostSubContentBinders(((PostItemPersonHeaderBinder) contextProvider.get()),
                        ((PostItemMessageBinder) repositoryProvider.get()),
                        ((PostSubContentBinder) factoryProvider.get()),
                        ((PostItemBinder) lazyProvider.get()));
            case 3:
                return new PostItemSubscriptions(((PostItemPersonHeaderBinder) contextProvider.get()),
                        ((PostItemBinder) repositoryProvider.get()),
                        ((PostItemBinder3) factoryProvider.get()),
                        ((PostItemMessageBinder) lazyProvider.get()));
            // Only contextProvider and repositoryProvider are called directly in this case;
            // lazyProvider is handed over unresolved.
            case 4:
                // The third dependency is wrapped lazily, the fourth is passed on as a provider.
                return new SequentialFenbeRaListAdapter(((Context) contextProvider.get()), ((MemoDraftSource) repositoryProvider.get()),
                        LazyProviders.toLazy(factoryProvider), lazyProvider);
            case 5:
                // Yields the PostItemBinder type that cases 0-3 cast from one of their suppliers,
                // so a case-5 instance fits that slot.
                return new PostItemBinder(((Context) contextProvider.get()),
                        ((PostItemActions) repositoryProvider.get()), ((CardPostItemActions) factoryProvider.get()),
                        ((ActionLogger) lazyProvider.get()));
            case 6:
                // Yields a PostItemBinder2, the type DataSourceFactory casts from userProvider in
                // its case 0.
                return new PostItemBinder2(((Context) contextProvider.get()),
                        ((PostItemActions) repositoryProvider.get()), ((ImageLoader2) factoryProvider.get()),
                        ((ActionLogger) lazyProvider.get()));
            case 7:
                return new ContactPersonsDataSource(((Context) contextProvider.get()),
                        ((ContactStore) repositoryProvider.get()), ((PersonDao) factoryProvider.get()),
                        ((PersonCardQuery) lazyProvider.get()));
            // Any index outside 0-7, including negatives, ends up here.
            default:
                return new MemberListFactory(((Context) contextProvider.get()),
                        ((CardSqliteDataSource) repositoryProvider.get()), ((PersonDao) factoryProvider.get()),
                        ((ChatMemberSelectionItemsObservableFactory) lazyProvider.get()));
        }
    }

    public ScreenAdapterFactory(final Supplier contextProvider, final Supplier repositoryProvider, final Supplier factoryProvider, final Supplier lazyProvider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.factoryProvider = factoryProvider;
        this.lazyProvider = lazyProvider;
    }

    /**
     * Returns a factory fixed to case 5 (PostItemBinder); createVariant6 below does the same for
     * case 6 (PostItemBinder2).
     */
    public static ScreenAdapterFactory createVariant5(final Supplier contextProvider, final Supplier repositoryProvider,
                                                     final Supplier factoryProvider,
                                                     final Supplier lazyProvider) {
        return new ScreenAdapterFactory(contextProvider, repositoryProvider, factoryProvider, lazyProvider, 5);
    }

    public static ScreenAdapterFactory createVariant6(final Supplier contextProvider, final Supplier repositoryProvider,
                                                     final Supplier factoryProvider,
                                                     final Supplier lazyProvider) {
        return new ScreenAdapterFactory(contextProvider, repositoryProvider, factoryProvider, lazyProvider, 6);
    }
}
