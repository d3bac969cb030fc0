/*
 * Packs nine callable bodies into one class that captures a receiver, an argument and a case
 * index. Each call casts both objects to the types its case needs and runs that body. Cases 0
 * through 7 perform a write, such as saving a memo draft, acknowledging a purchase, storing a
 * setting or removing a cached person, and return Unit.INSTANCE, so call never returns null. Any
 * other index looks up a person in the repository's cache and returns an Option holding a list
 * item, or None when no person matches.
 */
package app.dispatch;

import com.android.billingclient.api.Purchase;

import java.time.LocalDateTime;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import app.account.settings.DbEncryptionStatus;
import app.cardregistration.CardRegistrationKindStore;
import app.profile.card.EntryStatus;
import app.contact.card.CardDisplayKt;
import app.model4.ShareScope;
import person.store.PersonRepositoryImpl;
import app.person2.LinkStatusIcon;
import app.person2.PersonListItemImpl;
import app.person5.PersonCacheDataSource;
import app.rx.consumer.PurchaseAcknowledgeTask;
import app.scanstatus.ScanStatus;
import kotlin.Unit;
import app.tag.TagDataSource;
import kotlin.jvm.internal.Intrinsics;
import core.option.OptionExtensionsKt;
import career.CareerPeriod;
import core.option.None;
import core.option.Option;
import core.option.Some;
import datetime.LocalDateTimeConverter;
import pellerel.DbChangeRequestUseCase;
import dbencryption.EncryptionSettingsStore;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.memo.MemoDraft;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.user.UserIcon;
import onboarding.settings.StateWrapper;
import searchtag.SearchTagKind;

/**
 * Runs one of several callable bodies, chosen by the case index given at construction.
 */
public final class DispatchCallable implements Callable {
    /**
     * Chosen at construction. Values 0 to 7 pick a write case, and every other value runs the
     * person lookup.
     */
    public final int $caseIndex;
    /**
     * The object whose members each case uses, such as a use case, a data source or a repository.
     * Its cast in call must match the case index.
     */
    public final Object receiver;
    /**
     * The single input of the case: for example, the memo draft in cases 0 and 1, or the person id
     * in case 6 and in the lookup.
     */
    public final Object argument;

    /**
     * Returns Unit.INSTANCE for each write case and an Option for the lookup. Exceptions thrown by
     * the repositories or stores propagate out of call.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$caseIndex) {
            case 0:
                {
                    MemoDraftCreateUseCase memoDraftCreateUseCase = (MemoDraftCreateUseCase) this.receiver;
                    MemoDraft memoDraft = (MemoDraft) argument;
                    Intrinsics.checkNotNullParameter(memoDraftCreateUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(memoDraft, "$memoDraft");
                    // Case 0 adds the draft through the repository, while case 1 sets it, so the
                    // same kind of draft reaches two different repository methods depending on the
                    // index.
                    memoDraftCreateUseCase.getMemoDraftRepository().add(memoDraft);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MemoDraftSaveUseCase memoDraftSaveUseCase = (MemoDraftSaveUseCase) this.receiver;
                    MemoDraft memoDraft2 = (MemoDraft) argument;
                    Intrinsics.checkNotNullParameter(memoDraftSaveUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(memoDraft2, "$arg");
                    memoDraftSaveUseCase.getMemoDraftRepository().set(memoDraft2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LocalDateTimeConverter localDateTimeConverter = (LocalDateTimeConverter) this.receiver;
                    LocalDateTime localDateTime = (LocalDateTime) argument;
                    Intrinsics.checkNotNullParameter(localDateTimeConverter, "this$0");
                    // Only the converter is checked for null; the date time is passed to the
                    // zone's update exactly as it came.
                    localDateTimeConverter.zone.update(localDateTime);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PurchaseAcknowledgeTask purchaseAcknowledgeTask = (PurchaseAcknowledgeTask) this.receiver;
                    Purchase purchase = (Purchase) argument;
                    Intrinsics.checkNotNullParameter(purchaseAcknowledgeTask, "this$0");
                    Intrinsics.checkNotNullParameter(purchase, "$purchase");
                    purchaseAcknowledgeTask.purchaseRepository.acknowledge(purchase);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    DbChangeRequestUseCase dbChangeRequestUseCase = (DbChangeRequestUseCase) this.receiver;
                    DbChangeRequestUseCase.ChangeRequestStatus changeRequestStatus = (DbChangeRequestUseCase.ChangeRequestStatus) argument;
                    Intrinsics.checkNotNullParameter(dbChangeRequestUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(changeRequestStatus, "$dbChangeRequestStatus");
                    EncryptionSettingsStore settingsStore = dbChangeRequestUseCase.encryptionSettingsStore;
                    DbEncryptionStatus status = changeRequestStatus.toDBChangeRequestStatus();
                    Objects.requireNonNull(settingsStore);
                    Intrinsics.checkNotNullParameter(status, "value");
                    // Writes the status's integer value under a fixed key. SharedPreferences apply
                    // updates the in-memory values at once and writes to disk in the background,
                    // so a later read in the same process sees the new value.
                    settingsStore.getPreferences().edit().putInt("KEY_IS_DB_CHANGE_REQUEST_STATUS", status.getValue()).apply();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    TagDataSource tagDataSource = (TagDataSource) this.receiver;
                    SearchTagKind searchTagKind = (SearchTagKind) argument;
                    Intrinsics.checkNotNullParameter(tagDataSource, "this$0");
                    Intrinsics.checkNotNullParameter(searchTagKind, "$tagKind");
                    tagDataSource.getTagStatusStore().setSelectedSearchTagKind(searchTagKind);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PersonCacheDataSource personCacheDataSource = (PersonCacheDataSource) this.receiver;
                    PersonId personId = (PersonId) argument;
                    Intrinsics.checkNotNullParameter(personCacheDataSource, "this$0");
                    Intrinsics.checkNotNullParameter(personId, "$personId");
                    // Removes the person from the cache before deleting it from the settings.
                    // These are two separate calls, so if the second one throws, the cache has
                    // already been cleared.
                    personCacheDataSource.getCache().removePerson(personId);
                    personCacheDataSource.getSettings().deletePerson(personId);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    CardRegistrationKindStore cardRegistrationKindStore = (CardRegistrationKindStore) this.receiver;
                    CareerPeriod careerPeriod = (CareerPeriod) argument;
                    Intrinsics.checkNotNullParameter(cardRegistrationKindStore, "this$0");
                    Intrinsics.checkNotNullParameter(careerPeriod, "$kind");
                    StateWrapper stateWrapper = cardRegistrationKindStore.selectedCardRegistrationKindStorage;
                    Option kindOption = OptionExtensionsKt.toOption(careerPeriod);
                    Objects.requireNonNull(stateWrapper);
                    // Hands the period, wrapped in an Option, to the state wrapper's stateSource
                    // as the new selection.
                    stateWrapper.stateSource.accept(kindOption);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PersonRepositoryImpl personRepositoryImpl = (PersonRepositoryImpl) this.receiver;
                    PersonId personId2 = (PersonId) argument;
                    Intrinsics.checkNotNullParameter(personRepositoryImpl, "this$0");
                    Intrinsics.checkNotNullParameter(personId2, "$personId");
                    // Looks the person up by the id's raw value. A null result means no cached
                    // person and gives None rather than an error.
                    SQLitePerson person = personRepositoryImpl.cache.findPerson(personId2.getValue(), false);
                    Option result;
                    if (person == null) {
                        result = None.INSTANCE;
                    } else {
                        ShareScope.Companion companion = ShareScope.Companion;
                        ShareScope shareScope = companion.fromValue(person.getPersonKind().getValue());
                        Option<EntryStatus.SummarizedStatus> summarizedStatus = CardDisplayKt.summarizedStatusOf(person);
                        LinkStatusIcon linkStatusIcon;
                        // Picks the link icon from the summarized status. IN_PROGRESS, FAILED and
                        // UNKNOWN give LinkStatusIcon.NONE, while FINISHED and a missing status
                        // both derive the icon from the person kind with the flag true. For
                        // example, a person whose entry FAILED gets no link icon, whatever its
                        // kind.
                        if (summarizedStatus instanceof Some) {
                            EntryStatus.SummarizedStatus status = (EntryStatus.SummarizedStatus) ((Some) summarizedStatus).getValue();
                            switch (status) {
                                case IN_PROGRESS:
                                case FAILED:
                                case UNKNOWN:
                                    linkStatusIcon = LinkStatusIcon.NONE;
                                    break;
                                case FINISHED:
                                    linkStatusIcon = LinkStatusIcon.Companion.fromKind(companion.fromValue(person.getPersonKind().getValue()), true);
                                    break;
                                default:
                                    // Thrown for any status value outside the four listed cases.
                                    throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            if (!(summarizedStatus instanceof None)) {
                                // Any Option that is neither Some nor None throws here instead of
                                // picking an icon.
                                throw new NoWhenBranchMatchedException();
                            }
                            linkStatusIcon = LinkStatusIcon.Companion.fromKind(companion.fromValue(person.getPersonKind().getValue()), true);
                        }
                        CardImage cardImage = CardDisplayKt.cardImageFor(person);
                        // Company name, department and title all come from the person's first
                        // card, so a person with several cards shows only the details of that
                        // first card.
                        Card card = person.getFirstCard();
                        String companyName = card.getCompanyName();
                        String department = card.getDepartment();
                        String title = card.getTitle();
                        // The display name and the post-it error both need the repository's
                        // context to be built.
                        String fullNameOrStatus = CardDisplayKt.fullNameOrStatus(person, personRepositoryImpl.context);
                        // The summarized status is read a second time for the item itself. This is
                        // a fresh call, not the value already unwrapped for the icon.
                        Option<EntryStatus.SummarizedStatus> summarizedStatus2 = CardDisplayKt.summarizedStatusOf(person);
                        Option<UserIcon> userIcon = CardDisplayKt.userIconOf(person);
                        Option<ScanStatus.TintedScanStatus> postItMessage = CardDisplayKt.postItMessageFor(person);
                        Option<String> postItError = CardDisplayKt.postItError(person, personRepositoryImpl.context);
                        // All twelve values go into the list item in the order its constructor
                        // takes them. The item is wrapped in an Option so that both branches
                        // return the same type.
                        result = OptionExtensionsKt.toOption(new PersonListItemImpl(personId2, shareScope, linkStatusIcon, cardImage, companyName, department, title, fullNameOrStatus, summarizedStatus2, userIcon, postItMessage, postItError));
                    }
                    return result;
                }
        }
    }

    /**
     * Stores both objects unchecked; each case checks the ones it needs when call runs.
     */
    public DispatchCallable(Object receiver, Object argument, int caseIndex) {
        $caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }
}
