/*
 * Packs many small RxJava callbacks into one class. The constructor stores a target object and an
 * integer kind. Both apply (as a Function) and accept (as a Consumer) switch on that kind, cast
 * target to the owner type that branch expects, and run that owner's logic. The two switches share
 * the field but not the numbering: kind 0 in apply maps a CardDataSource change, while kind 0 in
 * accept handles a badge-count JSON response. The apply branches turn list-change events, Options
 * or records into new list content, change ranges or observables. The accept branches store
 * responses, update screens, or forward the value to a static handler on an activity or fragment.
 */
package app.callbacks;

import android.net.Uri;

import app.actionlog.ActionLogger;
import app.ads.DispatchAction;
import badge.UnreadBadgeCounts;
import app.model4.CardSide;
import app.model4.ImageFilter;
import app.model4.ImageSize;
import company.list.CompanyListAdapter2;
import company.list.MakeReferencesCoroutine;
import connection.ZaldaVikSaver;
import app.ui.dispatch.ConsumerAdapter;
import app.rx.consumer.GoogleContractsPostTask;
import app.dispatch3.CallbackDispatcher;
import app.display.DisplayDepartmentTitle;
import app.display.DisplayText;
import app.exchange.token.SmartExchangeUrl;
import usecase.FeedPostStateProvider;
import post.fenrabex.PostHiringRequirements;
import post.fenrabex.QueryByLongId;
import hiringmodel.PostFenraBexBasicTag;
import hiringmodel.PostFenraBexJob;
import app.image.glide.ImageLoader2;
import app.concurrent.tasks.InvitationPersonsByPeriodAction;
import app.items.ItemList;
import app.card.JsonNodeExtensionsKt;
import app.label.repo.LabelTagList;
import labelrepo.LabelEvents;
import lazyref.PropertyRef;
import image.loadable.LoadableImage;
import company2.MapperFunction;
import app.news.MappingFunction;
import app.friendcard.OcrScanResultHolder;
import core.option.None;
import core.option.Option;
import core.option.Some;
import app.person.PersonCardsObserver;
import app.person.PersonRealmItemsObserver;
import app.person.ShowAllLimitSource;
import app.list.PersonStatusList;
import cymenia.ProfilePolicyItemKey;
import app.feed.ChangesetItemsMapper;
import app.feed.PostItemChangesetObservable;
import app.sharedpost.CreatePostMenu;
import app.state2.PrivacyReleaseItemStatus;
import app.domain.usecase.CardErrorMapping;
import app.domain.usecase.PersonDetailFetcher;
import app.domain.usecase.TimestampHolder;
import app.profile.card.CardImageUrlSource;
import app.profile.card.CareerPeriod;
import app.colleague.ProfileItem;
import app.model5.RealmProvider;
import report.feed.WelriNorContent;
import report.feed.PickUpRecommendedReport;
import report.feed.PopularReportNews;
import reportfeed.ReportNewsContentSource;
import app.requirement.WelriNorReport;
import app.requirement.ReportViewer;
import scan.FenbeRaImages;
import selection.OptionHolder;
import galrilia.SkillTaggedPeopleRepository;
import app.skilltag2.SkillTaggedPeopleFetcher;
import app.jobs.ItemsLoadTask;
import app.jobs.RepositoryLoadTask;
import app.dispatch5.UseCase;
import app.webview.ValueConsumer;

import com.fasterxml.jackson.databind.JsonNode;

import app.model.CardRecord;
import app.model.CareerRecord;
import app.model.PersonRecord;
import app.model.ThreadRecord;
import io.realm.RealmResults;
import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailAdapter;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListAdapter;
import net.dorviria.component.main.news.CompanyValviLiaActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.company.team.TeamId;
import net.dorviria.domain.displayEntity.MultilingualString;
import net.dorviria.domain.onAir.report.WelriNorReportId;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.user.UserIcon;

/**
 * Holds only two final fields, so one instance can serve repeated emissions. The same instance
 * means different things depending on whether a stream calls it as a Function or as a Consumer.
 */
public final class DispatchCallback implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Selects the branch. apply has cases 0 to 13 and accept has cases 0 to 28. Any other value
     * falls to the default branch, which casts target to ReportNewsContentSource in apply or
     * SettingChangePasswordActivity in accept.
     */
    public final int $consumer_type;
    /**
     * Owner of the callback. Its runtime type must match the cast of the branch the kind selects,
     * otherwise that cast throws ClassCastException when the callback first runs.
     */
    public final Object target;

    /**
     * Stores both values without any check, so a wrong pairing of object and kind only shows up
     * when apply or accept runs.
     */
    public DispatchCallback(Object obj, int i) {
        this.$consumer_type = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        Object unchanged;
        boolean z = true;
        switch (this.$consumer_type) {
            case 0:
                CardDataSource this$0 = (CardDataSource) this.target;
                ItemList.Change it = (ItemList.Change) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The change itself is discarded; the owner's current items are handed to a helper
                // and its result is returned.
                return id.j_2.J(this$0.items);
            case 1:
                ShowAllLimitSource this$02 = (ShowAllLimitSource) this.target;
                Boolean it2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                // true reports an insertion and false a removal, both over the half-open range
                // from limit up to the current source size. For example, limit 3 and size 8 give
                // positions 3 to 7. If size is at most limit, the range is empty.
                if (it2.booleanValue()) {
                    unchanged = new ItemList.Change.ItemRangeInserted(kotlin.ranges.RangesKt.until(this$02.limit, this$02.source.getValue().size()));
                } else {
                    unchanged = new ItemList.Change.ItemRangeRemoved(kotlin.ranges.RangesKt.until(this$02.limit, this$02.source.getValue().size()));
                }
                return unchanged;
            case 2:
                PersonRealmItemsObserver this$03 = (PersonRealmItemsObserver) this.target;
                List it3 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Only the first person in the results is used. Null results, an empty result set,
                // or a null careers list all fall through to the empty list at the end.
                RealmResults<PersonRecord> results = this$03.results;
                if (results != null) {
                    PersonRecord person = kotlin.collections.CollectionsKt.firstOrNull(results);
                    if (person != null) {
                        RealmList careers = person.getCareers();
                        if (careers != null) {
                            // The list is pre-sized to the number of careers, because exactly one
                            // item is added per career.
                            ArrayList careerItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(careers, 10));
                            int index = 0;
                            for (Object element : careers) {
                                int nextIndex = index + 1;
                                // A negative index means the element count wrapped past
                                // Int.MAX_VALUE, and throwIndexOverflow raises an exception in
                                // that case.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                CareerRecord career = (CareerRecord) element;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(career, "realmCareer");
                                CardId cardId = new CardId(career.getCardId());
                                CardImageUrlSource urlSource;
                                // On the own profile, URLs are built in the team scope from
                                // personId and the current teamId. For anyone else, the source
                                // depends on whether the first person in the results is connected.
                                if (this$03.isOwnProfile) {
                                    PersonId ownerId = this$03.personId;
                                    TeamId teamId = this$03.teamId.get();
                                    urlSource = new CardImageUrlSource.ForTeam(ownerId, teamId);
                                } else {
                                    OrderedRealmCollection collection = this$03.results;
                                    // first(null) returns null on an empty collection, which
                                    // selects the plain ForPerson source.
                                    PersonRecord firstPerson = collection != null ? (PersonRecord) collection.first(null) : null;
                                    if (firstPerson != null && firstPerson.isConnected()) {
                                        urlSource = new CardImageUrlSource.ForConnectedPerson(this$03.personId);
                                    } else {
                                        urlSource = new CardImageUrlSource.ForPerson(this$03.personId);
                                    }
                                }
                                // Own-profile images are never blurred. For other people, the
                                // image is blurred unless the career marks its card image as
                                // visible.
                                ImageFilter filter = this$03.isOwnProfile ? ImageFilter.NONE : career.isCardImageVisible() ? ImageFilter.NONE : ImageFilter.BLUR;
                                // Whether one of the exchanged cards belongs to this career
                                boolean hasExchangedCard = false;
                                for (Object card : this$03.exchangedCards) {
                                    // Compares the career's card id value with each exchanged
                                    // card's id. The first match ends the scan, and no match
                                    // leaves the flag false.
                                    if (cardId.value == ((CardRecord) card).getId()) {
                                        hasExchangedCard = true;
                                        break;
                                    }
                                }
                                // The small front URL, the large front URL and the back URL all
                                // come from the same source, card id and filter, so all three
                                // images share the same blur decision.
                                CardImage.Url url = CardImageUrlSource.createUrl$default(urlSource, cardId, null, ImageSize.SMALL, filter, false, 18, null);
                                String companyName = career.getCompanyName();
                                Option start = core.option.Option.of(career.getStartDate());
                                Option end = core.option.Option.of(career.getEndDate());
                                // The start and end dates go into the period together with the
                                // exchanged-card flag computed above.
                                CareerPeriod period = new CareerPeriod(start, end, hasExchangedCard);
                                String department = career.getDepartment();
                                // department, title and companyName must be non-null. A null value
                                // throws here and aborts the mapping of the whole emission, not
                                // just this career.
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(department, "department");
                                String title = career.getTitle();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
                                DisplayDepartmentTitle departmentTitle = new DisplayDepartmentTitle(department, title, 12);
                                ImageSize large = ImageSize.LARGE;
                                CardImage.Url largeUrl = CardImageUrlSource.createUrl$default(urlSource, cardId, null, large, filter, false, 18, null);
                                // Only the back image is requested through the explicit createUrl
                                // with CardSide.BACK. It uses the large size chosen just above.
                                CardImage.Url backUrl = urlSource.createUrl(cardId, CardSide.BACK, large, filter, false);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(companyName, "companyName");
                                // Items are added in the same order as the careers list.
                                careerItems.add(new ProfileItem.Career(cardId, companyName, period, departmentTitle, url, largeUrl, backUrl));
                                index = nextIndex;
                            }
                            return careerItems;
                        }
                    }
                }
                // Reached whenever any link in the results, person, careers chain is missing.
                return kotlin.collections.CollectionsKt.emptyList();
            case 3:
                PersonCardsObserver this$04 = (PersonCardsObserver) this.target;
                List it4 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Returns Unchanged when the owner has no items. Otherwise it marks every index as
                // changed; for example, 4 items give the range 0 to 3.
                return this$04.items.isEmpty() ? ItemList.Change.Unchanged.INSTANCE : new ItemList.Change.ItemRangeChanged(kotlin.collections.CollectionsKt.getIndices(this$04.items));
            case 4:
                CompanyListAdapter2 this$05 = (CompanyListAdapter2) this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The Boolean is ignored. A new MakeReferencesCoroutine bound to the adapter is
                // wrapped by two helpers, and their result is returned.
                return zd.p_2.p0(new zd.j_2(new MakeReferencesCoroutine(this$05, null)));
            case 5:
                OptionHolder this$06 = (OptionHolder) this.target;
                Option it5 = (Option) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it5, "it");
                // Keeps the latest Option as the holder's current value. Unit is returned because
                // only this side effect matters.
                this$06.current = it5;
                return kotlin.Unit.INSTANCE;
            case 6:
                // This branch always fails: the target check is made against null
                android.support.v4.media.a_2.k(this.target);
                CardEvent it6 = (CardEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 7:
                PropertyRef this$08 = (PropertyRef) this.target;
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The pair is ignored; the property's value is read at the moment each emission
                // arrives.
                return this$08.getValue();
            case 8:
                OcrScanResultHolder this$09 = (OcrScanResultHolder) this.target;
                ItemList.Change it7 = (ItemList.Change) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Reads the held images on every change. Null becomes None and a present value
                // becomes Some.
                FenbeRaImages fenbeRaImages = this$09.current;
                if (fenbeRaImages != null) {
                    return new Some<>(fenbeRaImages);
                }
                return None.INSTANCE;
            case 9:
                LabelTagList this$010 = (LabelTagList) this.target;
                LabelEvents.LabelChange it8 = (LabelEvents.LabelChange) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Every label change reloads the full label list from the DAO instead of applying
                // the single change.
                return this$010.labelDao.getAllLabels();
            case 10:
                PrivacyReleaseItemStatus this$011 = (PrivacyReleaseItemStatus) this.target;
                ProfilePolicyItemKey it9 = (ProfilePolicyItemKey) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$011, "this$0");
                // The key is ignored and the status's current value is returned.
                return this$011.getValue();
            case 11:
                PostItemChangesetObservable this$012 = (PostItemChangesetObservable) this.target;
                Option it10 = (Option) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$012, "this$0");
                // Delegates to Option.map with a ChangesetItemsMapper bound to the owner.
                return it10.map(new ChangesetItemsMapper(this$012));
            case 12:
                PostHiringRequirements this$013 = (PostHiringRequirements) this.target;
                PostFenraBexBasicTag tag = (PostFenraBexBasicTag) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$013, "this$0");
                // Builds one observable per requirement job, in the tag's requirement order.
                RealmList requirements = tag.getRequirements();
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(requirements, 10));
                Iterator<PostFenraBexJob> it11 = ((RealmList<PostFenraBexJob>) requirements).iterator();
                while (it11.hasNext()) {
                    PostFenraBexJob next = it11.next();
                    RealmProvider realmProvider = this$013.realmManager;
                    long jobId = next.getJobId();
                    // A helper, given the owner's realm provider and a QueryByLongId for this job
                    // id, yields the query observable.
                    io.reactivex.rxjava3.core.Observable query = sd.j_2.o(realmProvider, new QueryByLongId(jobId), null, 6);
                    MapperFunction mapper = MapperFunction.INSTANCE_8;
                    // Each result is mapped by MapperFunction and passed to the owner through
                    // CallbackDispatcher. It is then mapped again by a DispatchAction bound to the
                    // owner and to this job.
                    io.reactivex.rxjava3.core.Observable mapped = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(query, mapper).doOnNext(new CallbackDispatcher(this$013, 18));
                    DispatchAction action = new DispatchAction(this$013, next, 5);
                    arrayList.add(new io.reactivex.rxjava3.internal.operators.observable.ObservableMap(mapped, action));
                }
                // combineLatest emits only after every job observable has emitted at least once,
                // and again on each later emission of any of them. With no requirements the list
                // is empty and RxJava completes the result without emitting.
                io.reactivex.rxjava3.core.Observable merged = io.reactivex.rxjava3.core.Observable.combineLatest(arrayList, MappingFunction.CONVERT_22);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(this$013, 9);
                io.reactivex.rxjava3.functions.Consumer errorHandler = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
                io.reactivex.rxjava3.functions.Action completeAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                // ConsumerAdapter sees every combined value. The error and completion handlers do
                // nothing, so errors and completion still pass downstream unchanged.
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach<>(merged, consumerAdapter, errorHandler, completeAction, completeAction);
            case 13:
                PersonStatusList this$014 = (PersonStatusList) this.target;
                ItemList.Change it12 = (ItemList.Change) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$014, "this$0");
                // Yields true when the owner holds at least one company and false for a size of 0.
                // The change event's content plays no part.
                if (this$014.companies.getSize() <= 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // Builds the popular-report screen from an Option. Some yields a header followed
                // by report rows, None yields an empty list, and any other Option subtype throws
                // NoWhenBranchMatchedException.
                ReportNewsContentSource this$015 = (ReportNewsContentSource) this.target;
                Option it13 = (Option) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$015, "this$0");
                if (it13 instanceof Some) {
                    PopularReportNews reportNews = (PopularReportNews) ((Some) it13).value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportNews, "reportNews");
                    List reports = reportNews.reports;
                    ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reports, 10));
                    Iterator<WelriNorReport> it14 = ((Iterable<WelriNorReport>) reports).iterator();
                    while (it14.hasNext()) {
                        WelriNorReport next2 = it14.next();
                        WelriNorReportId welriNorReportId = next2.welriNorReportId;
                        String description = next2.description;
                        String eventOgpImageUrl = next2.eventOgpImageUrl;
                        // The event image URL must be non-null, and a null throws. Inside
                        // LoadableImageImpl it is paired with the no-image drawable resource.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventOgpImageUrl, "url");
                        LoadableImage.LoadableImageImpl loadableImageImpl = new LoadableImage.LoadableImageImpl(net.eightapp.R.drawable.personal_content_no_image, eventOgpImageUrl);
                        Iterable reportViewers = next2.reportViewers;
                        ArrayList arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reportViewers, 10));
                        Iterator<ReportViewer> it15 = ((Iterable<ReportViewer>) reportViewers).iterator();
                        while (it15.hasNext()) {
                            ReportViewer next3 = it15.next();
                            String url = next3.imageUrl;
                            // Each viewer's image URL must be non-null. A null throws, while a
                            // blank value is handled just below.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                            // A blank URL is shown as the no-image icon instead of a URL
                            // icon.
                            if (kotlin.text.StringsKt.isBlank(url)) {
                                arrayList3.add(UserIcon.NoImage.instance);
                            } else {
                                arrayList3.add(new UserIcon.Url(url));
                            }
                        }
                        // The viewer icons are passed to a helper together with the count 5 before
                        // going into the report.
                        List o0 = id.n_2.o0(arrayList3, 5);
                        Integer valueOf = net.eightapp.R.string.career_tab_content_watched_count;
                        // The viewer count is the only format argument of the watched-count HTML
                        // string resource.
                        DisplayText.HtmlRes htmlRes = new DisplayText.HtmlRes(valueOf, kotlin.collections.CollectionsKt.listOf(next2.viewerCount));
                        arrayList2.add(new WelriNorContent.Content(new PickUpRecommendedReport(welriNorReportId, loadableImageImpl, o0, description, htmlRes)));
                    }
                    // The header text stays null when there are no reports. Otherwise it uses the
                    // two-name title, or the one-side title when industryName is null.
                    DisplayText.ResWithDisplayListString resWithDisplayListString = null;
                    if (!reportNews.reports.isEmpty()) {
                        MultilingualString multilingualString = reportNews.industryName;
                        if (multilingualString == null) {
                            DisplayText[] values = new DisplayText[1];
                            MultilingualString multilingualString2 = reportNews.occupationName;
                            // occupationName must be non-null in both title variants, and a null
                            // throws.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multilingualString2, "value");
                            values[0] = new DisplayText.MultilingualRaw(multilingualString2);
                            List q0 = id.f_2.q0(values);
                            resWithDisplayListString = new DisplayText.ResWithDisplayListString(net.eightapp.R.string.notification_featured_skill_report_list_title_one_side, q0);
                        } else {
                            DisplayText[] values2 = new DisplayText[2];
                            values2[0] = new DisplayText.MultilingualRaw(multilingualString);
                            MultilingualString multilingualString3 = reportNews.occupationName;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multilingualString3, "value");
                            values2[1] = new DisplayText.MultilingualRaw(multilingualString3);
                            List q02 = id.f_2.q0(values2);
                            resWithDisplayListString = new DisplayText.ResWithDisplayListString(net.eightapp.R.string.notification_featured_skill_report_list_title, q02);
                        }
                    }
                    // The header always comes first. An empty report list is replaced by one
                    // ContentEmpty row, so zero reports give [Header(null), ContentEmpty].
                    return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(new WelriNorContent.Header(resWithDisplayListString)), arrayList2.isEmpty() ? kotlin.collections.CollectionsKt.listOf(WelriNorContent.ContentEmpty.INSTANCE) : arrayList2);
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(it13, None.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                // None gives no header and no rows at all.
                return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.$consumer_type) {
            case 0:
                FeedPostStateProvider this$0 = (FeedPostStateProvider) this.target;
                JsonNode it = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Reads the feed, news, service_message and talk counts as ints. news and
                // service_message are added together into the second count; for example, news 2
                // and service_message 3 give 5.
                int feed = JsonNodeExtensionsKt.getInt(it, "feed");
                int news = JsonNodeExtensionsKt.getInt(it, "news");
                UnreadBadgeCounts unreadBadgeCounts = new UnreadBadgeCounts(feed, JsonNodeExtensionsKt.getInt(it, "service_message") + news, JsonNodeExtensionsKt.getInt(it, "talk"));
                // The counts are published to the repository before the feed flag is checked.
                this$0.repository.accept(unreadBadgeCounts);
                // Only a true hasFeedUnread touches the feed unread state, setting it to TRUE.
                // False leaves the stored state as it was.
                if (unreadBadgeCounts.hasFeedUnread) {
                    this$0.feedPostStateRepository.unreadState.update(Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                GoogleContractsPostTask this$02 = (GoogleContractsPostTask) this.target;
                Boolean it2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                ActionLogger actionLogger = this$02.contractsSessionStore;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                // true and false each log their own fixed integer code.
                actionLogger.logIntCode(it2.booleanValue() ? 999023101 : 999023102);
                return;
            case 2:
                PersonDetailFetcher this$03 = (PersonDetailFetcher) this.target;
                JsonNode it3 = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Only the response's profile object is saved, not the whole JSON.
                this$03.personDetailRepository.save(JsonNodeExtensionsKt.getObject(it3, "profile"));
                return;
            case 3:
                CardErrorMapping this$04 = (CardErrorMapping) this.target;
                TimestampHolder it4 = (TimestampHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Caches each holder under its own millis value.
                this$04.cache.put(it4.millis, it4);
                return;
            case 4:
                SendProfileCardUseCase this$05 = (SendProfileCardUseCase) this.target;
                Long it5 = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Profile-kind cards are cleared first, then the cached own-card images are
                // dropped, and only after that is the profile marked as updated.
                this$05.profileRepository.clear(Card.Kind.Profile);
                ImageLoader2 imageLoader2 = this$05.imageLoader;
                l.a_2 cache = imageLoader2.requestQueue.cache;
                String[] targets = {"F", "B"};
                String[] sizes = {"NO", "NL", "NM", "NS", "NT", "BM", "BS", "LL", "LM", "LS"};
                // Drop every cached front/back image of the own card in all sizes
                for (int i = 0; i < 2; i++) {
                    String target = targets[i];
                    for (int i2 = 0; i2 < 10; i2++) {
                        String sizeStr = sizes[i2];
                        // Each of the 20 target and size pairs forms one request URL. For example,
                        // F with NO gives target=F&size=NO. That URL is invalidated in both the
                        // request-queue cache and the display-image cache.
                        String str = String.format("eight_api:///my_card_images/display_card?target=%s&size=%s&nocard=1&kind=1", target, sizeStr);
                        cache.invalidate(str, true);
                        imageLoader2.invalidateDisplayImage(str);
                    }
                }
                this$05.sqliteDataSource.setProfileUpdated(true);
                return;
            case 5:
                SkillTaggedPeopleFetcher this$06 = (SkillTaggedPeopleFetcher) this.target;
                JsonNode it6 = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                SkillTaggedPeopleRepository skillTaggedPeopleRepository = this$06.taggedPeopleRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it6, "it");
                skillTaggedPeopleRepository.saveJson(it6);
                return;
            case 6:
                // Forwards the value to a static handler, passing the fragment as the receiver.
                // The same pattern is used by the other one-line branches below.
                QRCodeScanFragment.showErrorDialog((QRCodeScanFragment) this.target, (Integer) obj);
                return;
            case 7:
                ChatRoomActivity.reloadChatMessagesOnEvent((ChatRoomActivity) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 8:
                ChatRoomFooterIconsPresenter this$07 = (ChatRoomFooterIconsPresenter) this.target;
                kotlin.Unit it7 = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Hides the stamp layout before the template container, on each Unit emission.
                this$07.hideStampLayout();
                this$07.hideTemplateContainer();
                return;
            case 9:
                EditChatRoomNameActivity.onThreadLoaded((EditChatRoomNameActivity) this.target, (ThreadRecord) obj);
                return;
            case 10:
                CompanyDetailActivity.onHiringRequirementsFlagChanged((CompanyDetailActivity) this.target, (Boolean) obj);
                return;
            case 11:
                CompanyDetailAdapter this$08 = (CompanyDetailAdapter) this.target;
                List it8 = (List) obj;
                yd.i_2<Object>[] kPropertyArr = CompanyDetailAdapter.itemsProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it8, "it");
                // Writes the new list through the items delegate, keyed by the first entry of
                // itemsProperties.
                this$08.itemsDelegate.update(CompanyDetailAdapter.itemsProperties[0], it8);
                return;
            case 12:
                CreatePostMenu this$09 = (CreatePostMenu) this.target;
                kotlin.Unit it9 = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Notifies the listener first and then hides the menu, so the click is handled
                // even though the menu closes.
                this$09.listener.onUrlIconClick();
                this$09.menuVisibility.set(Boolean.FALSE);
                return;
            case 13:
                ManageFollowingCompaniesActivity.onFollowingCountChanged((ManageFollowingCompaniesActivity) this.target, (Integer) obj);
                return;
            case 14:
                ManageFollowingUsersActivity.closeOnEvent((ManageFollowingUsersActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 15:
                InvitationPersonsByPeriodAction this$010 = (InvitationPersonsByPeriodAction) this.target;
                JsonNode it10 = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                ValueConsumer valueConsumer = this$010.repository;
                // JsonNode.get returns null for a missing person_ids key, and the check then
                // throws. Each element's longValue becomes a PersonId; for example, [12, 34] gives
                // PersonId(12) and PersonId(34). A non-numeric element yields 0.
                JsonNode jsonNode = it10.get("person_ids");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonNode, "it.get(\"person_ids\")");
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(jsonNode, 10));
                Iterator<JsonNode> iterator = jsonNode.iterator();
                while (iterator.hasNext()) {
                    JsonNode personIdNode = iterator.next();
                    arrayList.add(new PersonId(personIdNode.longValue()));
                }
                // The whole id list is handed to the repository in a single call, in response
                // order.
                valueConsumer.accept(arrayList);
                return;
            case 16:
                InvitationPersonListActivity.onNoCardsAlert((InvitationPersonListActivity) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 17:
                LabelAttachActivity.closeOnResult((LabelAttachActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 18:
                MyTagListFragment.showCreateResultToast((MyTagListFragment) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 19:
                SkillTaggedCollaboratablePersonListAdapter this$011 = (SkillTaggedCollaboratablePersonListAdapter) this.target;
                List it11 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Hands the received list straight to the adapter's submitList.
                this$011.submitList(it11);
                return;
            case 20:
                CompanyValviLiaActivity.onLoadFailed((CompanyValviLiaActivity) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 21:
                MainActivity.handleOnlineCytaTiaStatus((MainActivity) this.target, (OnlineCytaTiaStatus) obj);
                return;
            case 22:
                WelrerioVirtualCardReceivedAndReturnedActivity.onReturnedInfoLoaded((WelrerioVirtualCardReceivedAndReturnedActivity) this.target, (Option) obj);
                return;
            case 23:
                RepositoryLoadTask this$012 = (RepositoryLoadTask) this.target;
                JsonNode it12 = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$012, "this$0");
                ValueConsumer valueConsumer2 = this$012.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it12, "it");
                // Both URLs are read from the response, and the result is always wrapped in Some,
                // so this path never publishes None.
                String string = JsonNodeExtensionsKt.getString(it12, "qr_code_url");
                SmartExchangeUrl smartExchangeUrl = new SmartExchangeUrl(string, JsonNodeExtensionsKt.getString(it12, "virtual_card_url"));
                valueConsumer2.accept(new Some<>(smartExchangeUrl));
                return;
            case 24:
                ItemsLoadTask this$013 = (ItemsLoadTask) this.target;
                JsonNode it13 = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$013, "this$0");
                ZaldaVikSaver zaldaVikSaver = this$013.metricsSource;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it13, "it");
                // Passes the whole response JSON to the saver unchanged.
                zaldaVikSaver.save(it13);
                return;
            case 25:
                TaltaTiaOptionFragment.handleDeleteResult((TaltaTiaOptionFragment) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 26:
                ShareQRCodeOrUrlMenuFragment.showQrCodeShareChooser((ShareQRCodeOrUrlMenuFragment) this.target, (Uri) obj);
                return;
            case 27:
                OtherSettingsFragment.onRequestError((OtherSettingsFragment) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 28:
                PhoneRingSettingFragment.onStateChanged((PhoneRingSettingFragment) this.target, (Boolean) obj);
                return;
            default:
                // Handles kind 29 and any other value not matched above.
                SettingChangePasswordActivity.setChangeButtonEnabled((SettingChangePasswordActivity) this.target, (Boolean) obj);
                return;
        }
    }
}
