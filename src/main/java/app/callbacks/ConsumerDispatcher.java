/*
 * Bundles many small stream callbacks into one class: each instance pairs a captured object with
 * an integer lambdaId, and accept or apply switches on that id to run the matching body. The
 * accept branches mostly store an emitted value, or a result derived from the captured object,
 * into a field. The apply branches compute or load a new value for the stream. The same id selects
 * unrelated bodies in accept and apply, so an instance must be built with the id that fits the
 * interface it is handed to. A captured object or value of the wrong runtime type fails with a
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.widget.TextView;

import accountstatus.AccountStatus;

import collections.CollectionHelpers;
import kotlin.collections.EmptyList;

import conversions.DateConversions;

import dbrows.ImageMemoRow;
import dbrows.MemoRow;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listbuilders.ListBuilders;

import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.ui.login.LoginActivity;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter;
import net.dorviria.ui.splash.SplashActivity;

import realmmodels.StoredEntry;

// Shared implementation of several stream callbacks; lambdaId selects which one runs.
public final class ConsumerDispatcher implements streams.StreamFunction, streams.StreamConsumer {
    /**
     * Selects the branch in accept and in apply independently; for example, 3 stores a memo list
     * in accept but loads one in apply.
     */
    public final int lambdaId;
    /**
     * The object the callback closes over; its runtime type must match what the selected branch
     * casts it to.
     */
    public final Object captured;

    /**
     * Runs the consumer body chosen by lambdaId; many branches ignore value or only cast it, and
     * any id not listed below reaches the default branch.
     */
    @Override
    public void accept(Object value) {
        int lambdaId = this.lambdaId;
        int emptyCount = 0;
        switch (lambdaId) {
            case 0:
                {
                    // Clearing cachedResult makes a later apply with id 4 on the same cache yield
                    // an empty optional.
                    resultcache.ResultCache cache = (resultcache.ResultCache) this.captured;
                    cache.cachedResult = null;
                    return;
                }
            case 1:
                {
                    // Only records that an emission arrived; repeated emissions leave it true.
                    flags.FirstEmissionFlag flag = (flags.FirstEmissionFlag) this.captured;
                    flag.emitted = true;
                    return;
                }
            case 2:
                {
                    newsfeed.NewsPickUpPresenter presenter = (newsfeed.NewsPickUpPresenter) this.captured;
                    news.NewsPickUpState.Loaded state = (news.NewsPickUpState.Loaded) value;
                    // Forwards the state unchanged; apply id 8 is the branch that builds such a
                    // Loaded state from requirement and content.
                    presenter.stateRelay.emit(state);
                    return;
                }
            case 3:
                {
                    memos.MemoListLoader loader = (memos.MemoListLoader) this.captured;
                    List list = (List) value;
                    // Replaces any previous list with the one emitted, such as the memo list built
                    // by apply id 9.
                    loader.memos = list;
                    return;
                }
            case 4:
                {
                    realmcounts.RealmItemCounter counter = (realmcounts.RealmItemCounter) this.captured;
                    RealmList<StoredEntry> items = counter.items;
                    // A null items list counts as zero without calling countItems; otherwise the
                    // count is whatever countItems returns for the list.
                    counter.count = items != null ? counter.countItems(items) : emptyCount;
                    return;
                }
            case 5:
                {
                    sections.PlaceholderSection section = (sections.PlaceholderSection) this.captured;
                    // Shows exactly one placeholder row while the source has at least one item and
                    // no rows at size 0; for example, size 3 still yields a single Placeholder(0,
                    // 1, null), not three.
                    section.rows = ((counts.SizedSource) section.source).getSize() > 0
                            ? ListBuilders.listOf(new rowmodels.Row.Placeholder(0, 1, null))
                            : EmptyList.INSTANCE;
                    return;
                }
            case 6:
                {
                    accountviews.StatusHolder holder = (accountviews.StatusHolder) this.captured;
                    AccountStatus status = (AccountStatus) value;
                    holder.status = status;
                    return;
                }
            case 7:
                // Delegates to the activity's static handler, passing the captured activity
                // explicitly as its first argument.
                LoginActivity.onAuthResult((LoginActivity) this.captured, (auth.AuthFlow.Event.Completed) value);
                return;
            case 8:
                {
                    education.EducationalRecordEditor editor = (education.EducationalRecordEditor) this.captured;
                    career.education.EducationalRecord record = (career.education.EducationalRecord) value;
                    TextView schoolKindView = editor.schoolKindView;
                    career.education.EducationLevel level = career.education.EducationLevel.Companion.fromCode(record.getLevelCode());
                    String schoolKind;
                    // A negative index from fromCode has no entry in the school-kind string array,
                    // so the view gets an empty string instead of an out-of-bounds lookup; index 2
                    // would pick the third array entry.
                    if (level.getIndex() < 0) {
                        schoolKind = "";
                    } else {
                        schoolKind = editor.context.getResources()
                                .getStringArray(net.eightapp.R.array.edit_educational_record_school_kinds)[level.getIndex()];
                    }
                    schoolKindView.setText(schoolKind);
                    // Each text field is rewritten only when its text differs from the record, so
                    // an unchanged field is not set again, which would fire its text watchers and
                    // move the cursor.
                    if (!kotlinsupport.Checks.areEqual(editor.schoolNameView.getText().toString(), record.getSchoolName())) {
                        editor.schoolNameView.setText(record.getSchoolName());
                    }
                    if (!kotlinsupport.Checks.areEqual(editor.facultyView.getText().toString(), record.getFacultyName())) {
                        editor.facultyView.setText(record.getFacultyName());
                    }
                    if (!kotlinsupport.Checks.areEqual(editor.departmentView.getText().toString(), record.getDepartmentName())) {
                        editor.departmentView.setText(record.getDepartmentName());
                    }
                    TextView enrollmentView = editor.enrollmentView;
                    Date enrollmentDate = record.getEnrollmentDate();
                    Context context = editor.context;
                    String enrollmentText;
                    // A null enrollment date shows a not-set message instead of a formatted year
                    // and month.
                    if (enrollmentDate != null) {
                        enrollmentText = dates.DateFormats.formatYearMonth(enrollmentDate, context);
                    } else {
                        enrollmentText = context.getString(net.eightapp.R.string.profile_item_educational_background_editing_screen_enrollment_not_set);
                    }
                    enrollmentView.setText(enrollmentText);
                    TextView graduationView = editor.graduationView;
                    Date graduationDate = record.getGraduationDate();
                    Context graduationContext = editor.context;
                    String graduationText;
                    // Graduation goes through the same null check against its own date before
                    // formatting.
                    if (graduationDate != null) {
                        graduationText = dates.DateFormats.formatYearMonth(graduationDate, graduationContext);
                    } else {
                        graduationText = graduationContext.getString(net.eightapp.R.string.profile_item_educational_background_editing_screen_enrollment_not_set);
                    }
                    graduationView.setText(graduationText);
                    return;
                }
            case 9:
                {
                    functions.SingleArgFunction callback = (functions.SingleArgFunction) this.captured;
                    nearby.NearbyPerson person = (nearby.NearbyPerson) value;
                    int viewType = NearByExchangingPersonAdapter.PersonViewHolder.VIEW_TYPE;
                    // Passes the emitted person to the captured function and discards its return
                    // value.
                    callback.invoke(person);
                    return;
                }
            default:
                // Every lambdaId outside 0 to 9 lands here and treats captured as the splash
                // activity.
                SplashActivity.onReady((SplashActivity) this.captured, (kotlinbase.Unit) value);
                return;
        }
    }

    /**
     * Runs the mapping body chosen by lambdaId and returns its result to the stream; ids 0 to 11
     * have their own cases and all others reach the default.
     */
    @Override
    public Object apply(Object value) {
        int lambdaId = this.lambdaId;
        boolean defaultResult = false;
        switch (lambdaId) {
            case 0:
                {
                    ReloadTrigger trigger = (ReloadTrigger) this.captured;
                    // The stream continues with whatever reload returns.
                    return trigger.reload();
                }
            case 1:
                {
                    SectionedList sectionedList = (SectionedList) this.captured;
                    // Concatenates the sections in order into one flat list, the same order
                    // SectionOffsetFunction assumes when it sums the sizes of earlier sections.
                    return CollectionHelpers.flatten(sectionedList.sections);
                }
            case 2:
                {
                    cardlists.CardListState state = (cardlists.CardListState) this.captured;
                    listupdates.ListUpdate.Event event;
                    // An empty item list produces Reset; otherwise Changed covers the range
                    // indices returns for the list.
                    if (state.items.isEmpty()) {
                        event = new listupdates.ListUpdate.Event.Reset();
                    } else {
                        ranges.IntRange range = ListBuilders.indices(state.items);
                        event = new listupdates.ListUpdate.Event.Changed(range);
                    }
                    return event;
                }
            case 3:
                {
                    expandable.ExpandableSection section = (expandable.ExpandableSection) this.captured;
                    kotlinbase.Pair pair = (kotlinbase.Pair) value;
                    Boolean showAll = (Boolean) pair.second;
                    streamcore.Stream events;
                    // Rows 1 to size are inserted when showAll is true and removed when false; row
                    // 0 stays and is only marked changed. For example, 5 items give the range
                    // IntRange(1, 5).
                    if (showAll) {
                        listupdates.ListUpdate.Event[] updates = new listupdates.ListUpdate.Event[2];
                        ranges.IntRange range = new ranges.IntRange(1, section.items.size());
                        updates[0] = new listupdates.ListUpdate.Event.Inserted(range);
                        updates[1] = new listupdates.ListUpdate.Event.ItemChanged(0);
                        // Both events go out in array order, so the insert or remove comes before
                        // row 0 is refreshed.
                        events = streamcore.Stream.fromArray(updates);
                    } else {
                        listupdates.ListUpdate.Event[] updates = new listupdates.ListUpdate.Event[2];
                        ranges.IntRange range = new ranges.IntRange(1, section.items.size());
                        updates[0] = new listupdates.ListUpdate.Event.Removed(range);
                        updates[1] = new listupdates.ListUpdate.Event.ItemChanged(0);
                        events = streamcore.Stream.fromArray(updates);
                    }
                    return events;
                }
            case 4:
                {
                    resultcache.ResultCache cache = (resultcache.ResultCache) this.captured;
                    // Wraps the cached value, which accept id 0 may have set to null, in an
                    // optional so the null case can still pass through the stream.
                    return kotlinsupport.Checks.optionalOf(cache.cachedResult);
                }
            case 5:
                {
                    values.ValueHolder holder = (values.ValueHolder) this.captured;
                    return holder.getValue();
                }
            case 6:
                {
                    listsnapshots.SnapshotValue snapshot = (listsnapshots.SnapshotValue) this.captured;
                    return snapshot.getValue();
                }
            case 7:
                {
                    realmobservers.RealmObjectObserver observer = (realmobservers.RealmObjectObserver) this.captured;
                    changes.ModelChange change = (changes.ModelChange) value;
                    functions.SingleArgFunction countSelector = observer.countSelector;
                    RealmModel model = change.model;
                    // Maps each model change to the count chosen by the observer's selector; the
                    // cast fails if the selector returns something other than an Integer.
                    return (Integer) countSelector.invoke(model);
                }
            case 8:
                {
                    news.NewsPickUpRequirement requirement = (news.NewsPickUpRequirement) this.captured;
                    news.NewsPickUpContent content = (news.NewsPickUpContent) value;
                    // Pairs the captured requirement with the loaded content; accept id 2 then
                    // forwards this state.
                    return new news.NewsPickUpState.Loaded(requirement, content);
                }
            case 9:
                {
                    memos.MemoListLoader loader = (memos.MemoListLoader) this.captured;
                    // Queries the memo rows for the owner, then the image rows of each memo
                    // separately; for example, 3 memos cost 4 lookups in total.
                    ArrayList<MemoRow> rows = loader.memoDao.findByPerson(loader.owner.rawId);
                    // The capacity hint comes from collectionSizeOrDefault, with 10 as the
                    // fallback.
                    ArrayList result = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(rows, 10));
                    for (MemoRow row : rows) {
                        MemoId memoId = new MemoId(row.id);
                        PersonId personId = new PersonId(row.personId);
                        Date date = DateConversions.toDate(row.date);
                        String body = row.body;
                        ArrayList<ImageMemoRow> imageRows = loader.zalmeVoDao.findByMemo(row.id);
                        ArrayList<app.zalmevo.ZalmeVo> imageMemos =
                                new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(imageRows, 10));
                        for (ImageMemoRow imageRow : imageRows) {
                            app.zalmevo.ZalmeVoId zalmeVoId = new app.zalmevo.ZalmeVoId(imageRow.id);
                            MemoId parentMemoId = new MemoId(imageRow.memoId);
                            imageMemos.add(new app.zalmevo.ZalmeVo(zalmeVoId, parentMemoId, imageRow.width, imageRow.height));
                        }
                        // Each memo carries its own image list, and memos keep the order the rows
                        // were returned in.
                        result.add(new app.zalmevo.Memo(memoId, personId, date, body, imageMemos));
                    }
                    return result;
                }
            case 10:
                {
                    memos.MemoSummary summary = (memos.MemoSummary) this.captured;
                    return summary.getValue();
                }
            case 11:
                {
                    sections.CountedSection section = (sections.CountedSection) this.captured;
                    // True only when the section size is positive; size 0 or less gives false.
                    return section.getSize() > 0 ? true : defaultResult;
                }
            default:
                {
                    sections.ValueSection section = (sections.ValueSection) this.captured;
                    return section.getValue();
                }
        }
    }

    /**
     * The argument order is captured first, then lambdaId.
     */
    public ConsumerDispatcher(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }
}
