/*
 * Builds a new object on each get() from up to five suppliers, with kind picking the class. Kinds
 * 0 to 9 call first through fourth and then extra as a Supplier, and pass the results in that
 * order to a five-argument constructor. Any other kind, which the holder constructor sets to 10,
 * builds a CompanyLoader from four suppliers and treats extra as a CompanyDetailActivityHolder
 * that must be non-null. create() is a shortcut for kind 8 that fills first with a fixed factory.
 * Nothing is cached, so repeated get() calls produce separate objects and query every supplier
 * again.
 */
package app.actionlog2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import api.client.ApiProvider;
import app.actionlog.ActionLogRecorder;
import app.actionlog.LogActionCodes;
import app.background.BackgroundTaskRunner;
import app.company.vp.CompanyRepository;
import app.contact.card.FriendCardImporter;
import app.di.component.CompanyDetailActivityHolder;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.CompanyLogoBinder;
import feed.PostFeedLoader;
import app.velroren.PostRecommendedRequirements;
import app.image.glide.ImageLoader2;
import app.keystore.KeyPackageSource;
import app.mention.PostCommentActions;
import pr.MentionSpanDecorator;
import pr.Stringifier;
import app.mention2.MentionCandidatesView;
import app.mention2.MentionEditController;
import app.mention2.MentionEditView;
import app.mention2.MentionTracker;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.person.detail.PersonDetailStoreFactory;
import app.person2.PersonIdRawValueRepository;
import app.post.item.PostItemListener;
import post.item.binding.WeeklyLinkedUsersPostItemBinder;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemBinder2;
import app.post.item2.PostItemCompanyHeaderBinder;
import app.post.item2.PostItemIconTitleTimeBinder;
import app.post.item2.PostItemIconTitleTimeBinderFactory;
import app.post.item2.PostItemUserListContext;
import app.post.item2.PostMessageBinder;
import app.post.paging.PostFeed;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import app.provider2.PostItemMessageBinder;
import scan.ScanMode;
import scan.TextSetting;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.PersonLabelStore;
import app.ui.state.StateHolder;
import app.ui3.UserItemRenderer;
import app.upload.intent.CardScanActionLogger;
import company.session.CompanyLoader;
import di.providers.PostDetailRecommendedFenraBexBinder;
import di.providers.PostDetailWeeklyLinkedUsersItemBinder;
import di.providers.RequirementSharedLinkPostItemBinder;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.company.CompanyId;
import kotlin.jvm.internal.Intrinsics;
import fenbera.ui.FenbeRaMemoBinder;
import supply.Supplier;

public final class ServiceFactory implements Supplier {
    // Selects which object get() builds.
    public final int kind;
    /**
     * The four suppliers read by every branch; Java evaluates arguments left to right, so
     * first.get() always runs before second.get(), and so on down to extra.
     */
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;
    public final Supplier fourth;
    // A fifth supplier, or the module for the company loader.
    public final Object extra;

    /**
     * Casts each supplier result to the parameter type of the target constructor; a supplier of
     * the wrong type fails with ClassCastException at this point.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Here extra must be a Supplier; the same cast applies in kinds 1 through 9.
                return new ActionLogger((Context) this.first.get(), (PersonIdRawValueRepository) this.second.get(), (BackgroundTaskRunner) this.third.get(), (PersonDao) this.fourth.get(), (LogActionCodes) ((Supplier) this.extra).get());
            case 1:
                return new MentionEditController((MentionSpanDecorator) this.first.get(), (MentionEditView) this.second.get(), (MentionCandidatesView) this.third.get(), (Stringifier) this.fourth.get(), (MentionTracker) ((Supplier) this.extra).get());
            case 2:
                return new RequirementSharedLinkPostItemBinder((PostItemCompanyHeaderBinder) this.first.get(), (PostItemMessageBinder) this.second.get(), (PostItemBinder2) this.third.get(), (CompanyTagsBinder) this.fourth.get(), (PostItemBinder) ((Supplier) this.extra).get());
            case 3:
                return new PostDetailRecommendedFenraBexBinder((PostItemMessageBinder) this.first.get(), (ImageLoader2) this.second.get(), (PostRecommendedRequirements) this.third.get(), (CompanyLogoBinder) this.fourth.get(), (PostItemActions) ((Supplier) this.extra).get());
            case 4:
                return new PostDetailWeeklyLinkedUsersItemBinder((PostItemIconTitleTimeBinder) this.first.get(), (PostItemMessageBinder) this.second.get(), (PostCommentActions) this.third.get(), (UserItemRenderer) this.fourth.get(), (ActionLogRecorder) ((Supplier) this.extra).get());
            case 5:
                return new FenbeRaMemoBinder((ScanMode) this.first.get(), (NavigationIntents) this.second.get(), (TextSetting) this.third.get(), (AppCompatActivity) this.fourth.get(), (CardScanActionLogger) ((Supplier) this.extra).get());
            case 6:
                return new FriendCardImporter((CardSqliteDataSource) this.first.get(), (PersonDao) this.second.get(), (MemoStore) this.third.get(), (ZalmeVoDao) this.fourth.get(), (PersonLabelStore) ((Supplier) this.extra).get());
            case 7:
                return new PostFeedLoader((ScreenStateDispatcher) this.first.get(), (ApiProvider) this.second.get(), (PostFeed) this.third.get(), (StateHolder) this.fourth.get(), (KeyPackageSource) ((Supplier) this.extra).get());
            case 8:
                return new WeeklyLinkedUsersPostItemBinder((PostItemIconTitleTimeBinder) this.first.get(), (PostMessageBinder) this.second.get(), (CardPostItemActions) this.third.get(), (PostItemUserListContext) this.fourth.get(), (PostItemListener) ((Supplier) this.extra).get());
            case 9:
                return new PersonDetailStoreFactory((RealmProvider) this.first.get(), (PersonDao) this.second.get(), (CardSqliteDataSource) this.third.get(), (Context) this.fourth.get(), (EnvironmentConfig) ((Supplier) this.extra).get());
            // Reached for kind 10 and any value outside 0 to 9; extra is cast to the holder type,
            // so a Supplier passed through the six-argument constructor with such a kind fails
            // with ClassCastException.
            default:
                CompanyDetailActivityHolder companyDetailActivityHolder = (CompanyDetailActivityHolder) this.extra;
                // All four suppliers are called before the holder is checked, so they run even
                // when the call ends in the throw below.
                CompanyId companyId = (CompanyId) this.first.get();
                ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) this.second.get();
                ApiProvider apiProvider = (ApiProvider) this.third.get();
                CompanyRepository companyRepository = (CompanyRepository) this.fourth.get();
                // The holder is only tested for null and never passed on; the loader depends on
                // the four supplied values alone.
                if (companyDetailActivityHolder != null) {
                    Intrinsics.checkNotNullParameter(companyId, "companyId");
                    Intrinsics.checkNotNullParameter(screenStateDispatcher, "dispatcher");
                    Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                    Intrinsics.checkNotNullParameter(companyRepository, "companyTimelineRepository");
                    return new CompanyLoader(companyId, screenStateDispatcher, apiProvider, companyRepository);
                } else {
                    // throw null raises a NullPointerException, so a null holder fails the call
                    // without returning a loader.
                    throw null;
                }
        }
    }

    /**
     * General constructor: the suppliers fill first through fourth and extra in order, and i
     * becomes kind.
     */
    public ServiceFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, int i) {
        this.kind = i;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.fourth = supplier4;
        this.extra = supplier5;
    }

    /**
     * Shifts the four arguments one slot: create(a, b, c, d) stores the
     * PostItemIconTitleTimeBinderFactory singleton as first, a as second, b as third, c as fourth
     * and d as extra, with kind 8. get() then builds
     * WeeklyLinkedUsersPostItemBinder(singleton.get(), a.get(), b.get(), c.get(), d.get()).
     */
    public static ServiceFactory create(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4) {
        PostItemIconTitleTimeBinderFactory iconTitleTimeBinderFactory = PostItemIconTitleTimeBinderFactory.InstanceHolder.INSTANCE;
        return new ServiceFactory(iconTitleTimeBinderFactory, supplier, supplier2, supplier3, supplier4, 8);
    }

    /**
     * Holder constructor: fixes kind to 10, which lands in the default branch, and stores the
     * holder in extra rather than a supplier.
     */
    public ServiceFactory(CompanyDetailActivityHolder companyDetailActivityHolder, Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4) {
        this.kind = 10;
        this.extra = companyDetailActivityHolder;
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.fourth = supplier4;
    }
}
