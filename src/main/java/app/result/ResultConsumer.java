/*
 * Applies RxJava emissions to a target object chosen by kind. Most kinds write the value, or a
 * list derived from it, into a field of a store or source. The others hand it to an activity
 * helper, a subject, a query listener or a Kotlin function. The target is stored untyped and cast
 * in each branch, so the target and kind given to the constructor must match or accept throws
 * ClassCastException. Kind 0 builds a connected colleagues entry from pending sync items, and kind
 * 7 recomputes search statuses from the target's own state rather than from the emitted value.
 */
package app.result;

import io.reactivex.rxjava3.functions.Consumer;

import be.d0_2;

import app.display.DisplayDepartmentTitle;

import career.education.EducationalRecord;

import app.dispatch4.EmployeeCountSource;

import app.collections.n_2;
import kotlin.collections.EmptyList;

import io.realm.c1_2;

import app.items.ItemList;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import app.client.ExchangingPerson;

import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.user.UserIcon;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity;
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity;

import app.realm2.PagedItemList;

import app.person.detail.PersonDetailBasicInfoItemsStoreImpl;

import app.person3.PersonExistsSource;

import persontags.PersonTagsStore;

import app.news.popularreport.PopularReportRepositoryImpl;

import app.colleague.ConnectedColleagueItem;
import app.colleague.ProfileItem;

import app.model.PersonProfile;
import app.model.SyncRecord;
import records.SyncRecordItem;

import report.feed.PopularReportNews;

import search.SearchInputStore;

import app.search2.SearchResultItem;

import app.list.PersonStatusList;

import app.dispatch5.UseCase;

import app.userstatus.UserStatus;

import app.webview.ListValueSource;

public final class ResultConsumer implements Consumer {

    public final int kind;
    public final Object target;

    /**
     * Arguments run target first, then kind. Kind 11 and any other value outside 0 to 10 route to
     * the post publicity activity.
     */
    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object p1) {
        switch (kind) {
            case 0: {
                final PersonTimelineStore personTimelineStore = (PersonTimelineStore) target;

                fy.b_2 data = (fy.b_2) p1;
                SyncRecord syncRecord = (SyncRecord) data.a();
                final List newItems;
                // A null record, or one with no pending items, clears the items to EmptyList.INSTANCE.
                if (syncRecord != null) {
                    boolean isPendingEmpty = n_2.s0(syncRecord.getPending()).isEmpty();
                    if (isPendingEmpty) {
                        newItems = EmptyList.INSTANCE;
                    } else {
                        if (isPendingEmpty) {
                            throw new NoWhenBranchMatchedException();
                        }
                        java.lang.Iterable latestItems = n_2.o0(n_2.n0(syncRecord.getPending(), new DescendingByDateComparator<>()), 10);
                        ArrayList senders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(latestItems, 10));
                        for (SyncRecordItem syncRecordItem : (java.lang.Iterable<SyncRecordItem>) latestItems) {
                            PersonProfile sender = syncRecordItem.getSender();
                            // A pending item without a sender aborts the whole update with
                            // IllegalStateException before items is assigned, so the store keeps
                            // its previous items.
                            if (sender == null) {
                                throw new IllegalStateException();
                            }
                            senders.add(sender);
                        }
                        ArrayList<ConnectedColleagueItem> colleagues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(senders, 10));
                        // Each sender becomes one ConnectedColleagueItem in the same order. All of
                        // them are wrapped in a single ConnectedColleaguesItem, which is the only
                        // entry of the new list.
                        for (PersonProfile personProfile : (ArrayList<PersonProfile>) senders) {
                            PersonId personId = personProfile.getPersonId();
                            String photoUrl = personProfile.getPhotoUrl();
                            UserIcon icon = ae.j_2.H0(photoUrl) ? UserIcon.NoImage.INSTANCE : new UserIcon.Url(photoUrl);
                            String name = personProfile.getName();
                            String department = personProfile.getDepartment();
                            String title = personProfile.getTitle();
                            DisplayDepartmentTitle departmentTitle = new DisplayDepartmentTitle(department, title, 12);
                            colleagues.add(new ConnectedColleagueItem(personId, icon, name, departmentTitle));
                        }
                        newItems = d0_2.x(new ProfileItem.ConnectedColleaguesItem(colleagues));
                    }
                } else {
                    newItems = EmptyList.INSTANCE;
                }
                personTimelineStore.items = newItems;
            }
            break;
            case 1: {
                final PersonDetailBasicInfoItemsStoreImpl personDetailBasicInfoItemsStoreImpl =
                        (PersonDetailBasicInfoItemsStoreImpl) target;
                java.util.List it = (java.util.List) p1;
                // The emitted list replaces the store's items as it is.
                personDetailBasicInfoItemsStoreImpl.items = it;
            }
            break;
            case 2: {
                PersonTagsStore personTagsStore = (PersonTagsStore) target;
                ItemList.Change change = (ItemList.Change) p1;
                // The emitted change is not inspected. Every position of values is refreshed from
                // the source at the same position in sources, so values must hold at least as many
                // slots as sources has entries.
                int index = 0;
                for (Object item : personTagsStore.sources) {
                    if (index < 0) {
                        d0_2.D();
                    }
                    ListValueSource<ProfileItem> source = (ListValueSource<ProfileItem>) item;
                    personTagsStore.values.set(index, source.getValue());
                    index = index + 1;
                }
            }
            break;
            case 3: {
                final EmployeeCountSource employeeCountSource = (EmployeeCountSource) target;
                // The emitted Integer is unboxed, so a null value throws NullPointerException
                // before count is written.
                int it = (int) p1;
                employeeCountSource.count = it;
            }
            break;
            case 4: {
                final PagedItemList pagedItemList = (PagedItemList) target;
                ed.b_2 it = (ed.b_2) p1;
                pagedItemList.container = (c1_2) it.a;
            }
            break;
            case 5: {
                final PopularReportRepositoryImpl popularReportRepositoryImpl =
                        (PopularReportRepositoryImpl) target;
                PopularReportNews popularReportNews = (PopularReportNews) p1;
                // The report is wrapped before it is pushed to reportsSubject, so subscribers of
                // that subject receive the wrapper rather than the bare PopularReportNews.
                popularReportRepositoryImpl.reportsSubject.accept(new fy.c_2<>(popularReportNews));
            }
            break;
            case 6: {
                final PersonExistsSource personExistsSource = (PersonExistsSource) target;
                Boolean it = (Boolean) p1;
                personExistsSource.loaded = it;
            }
            break;
            case 7: {
                final PersonStatusList personStatusList = (PersonStatusList) target;
                Boolean it = (Boolean) p1;
                // The emitted Boolean is ignored. One EmptyItem is shown only when inquiry is
                // enabled and at least one company or person is listed: inquiry enabled with 0
                // companies and 3 persons gives [EmptyItem], while inquiry disabled gives an empty
                // list.
                boolean showEmptyItem = ((UserStatus) personStatusList.userStatus.getValue()).inquiryEnabled
                        && (personStatusList.companies.getSize() > 0 || personStatusList.persons.getSize() > 0);
                personStatusList.statuses = showEmptyItem ?
                        d0_2.x(SearchResultItem.EmptyItem.INSTANCE) :
                        EmptyList.INSTANCE;
            }
            break;
            case 8: {
                EducationalRecord educationalRecord = (EducationalRecord) p1;
                final EditEducationalRecordActivity editEducationalRecordActivity =
                        (EditEducationalRecordActivity) target;
                // The record is passed to the static refreshOptionsMenu helper, with the activity
                // as its first argument.
                EditEducationalRecordActivity.refreshOptionsMenu(editEducationalRecordActivity, educationalRecord);
            }
            break;
            case 9: {
                java.lang.CharSequence text = (java.lang.CharSequence) p1;
                final SearchInputStore searchInputStore = (SearchInputStore) target;
                // The emitted text is ignored and the current text of queryInput is read instead,
                // so the listener gets whatever the field holds when this runs.
                searchInputStore.queryListener.onQueryChanged(searchInputStore.queryInput.getText().toString());
            }
            break;
            case 10: {
                final ExchangingPerson exchangingPerson = (ExchangingPerson) p1;
                final Function1 f = (Function1) target;
                // The target must be a Function1 that accepts an ExchangingPerson, and its return
                // value is discarded.
                f.invoke(exchangingPerson);
            }
            break;
            default: {
                // The event and the activity are passed to the static finishOnEvent helper.
                UseCase.UseCaseEvent event = (UseCase.UseCaseEvent) p1;
                final FeedItemPostPublicitySettingActivity feedItemPostPublicitySettingActivity =
                        (FeedItemPostPublicitySettingActivity) target;
                FeedItemPostPublicitySettingActivity.finishOnEvent(feedItemPostPublicitySettingActivity, event);
            }
            break;
        }
    }
}
