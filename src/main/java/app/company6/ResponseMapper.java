/*
 * Maps stream values for RxJava operators, with one shared instance per kind and a switch in apply
 * that picks the mapping. Some kinds build display models: people lists and tab counts from
 * SkillTaggedPeople, hiring requirement groups from cached Realm list records, account, thread and
 * profile lookups from the first record of a Realm collection, and popular content from a JSON
 * response. Many kinds ignore their input and only signal, returning Unit.INSTANCE or
 * ItemList.Change.Unchanged.INSTANCE. Each instance holds nothing but its final kind, so the
 * preset constants can be reused across streams.
 */
package app.company6;

import accounts.AccountRecord;

import io.reactivex.rxjava3.functions.Function;

import be.d0_2;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.nearby.messages.Message;

import company.sort.CompanySortOrder;

import company.page.CompanyStatus;

import app.display.DisplayCount;
import app.display.DisplayDepartmentTitle;

import app.exchange.token.ExchangeResult;
import app.exchange.token.ExchangeToken;

import kotlin.Pair;

import hiringrecords.FenraBexListRecord;
import hiringrecords.FenraBexRecord;

import app.syvabex.FenraBex;
import app.syvabex.HiringRequirements;

import app.collections.n_2;
import kotlin.collections.EmptyList;

import app.tallarex.IncomeLabel;

import io.realm.OrderedRealmCollection;
import io.realm.w0_2;

import app.items.ItemList;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import json.JsonNodes;

import kotlin.Unit;

import app.loyalty.LoyalUserStatus;

import app.client.ExchangingPerson;
import app.client.NearbyClient;

import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.user.UserIcon;

import news.PopularFenraBexContent;

import app.model.PersonProfile;
import app.model.ThreadRecord;

import skillpeople.PersonSummary;

import galrilia.CollaboratablePerson;
import galrilia.PersonListItem;
import galrilia.PersonTabKind;
import galrilia.SkillTaggedPeople;
import galrilia.TaggedPersonTabItem;

import threads.ThreadRecords;

import app.userstatus.UserStatus;

import io.reactivex.rxjava3.core.Observable;

public final class ResponseMapper implements Function {

    /**
     * One preset per kind from 0 through 29. Kind 29 has no case of its own and reaches the
     * default JSON mapping in apply.
     */
    public static final ResponseMapper MAPPER_0 = new ResponseMapper(0);
    public static final ResponseMapper MAPPER_1 = new ResponseMapper(1);
    public static final ResponseMapper MAPPER_2 = new ResponseMapper(2);
    public static final ResponseMapper MAPPER_3 = new ResponseMapper(3);
    public static final ResponseMapper MAPPER_4 = new ResponseMapper(4);
    public static final ResponseMapper MAPPER_5 = new ResponseMapper(5);
    public static final ResponseMapper MAPPER_6 = new ResponseMapper(6);
    public static final ResponseMapper MAPPER_7 = new ResponseMapper(7);
    public static final ResponseMapper MAPPER_8 = new ResponseMapper(8);
    public static final ResponseMapper MAPPER_9 = new ResponseMapper(9);
    public static final ResponseMapper MAPPER_10 = new ResponseMapper(10);
    public static final ResponseMapper MAPPER_11 = new ResponseMapper(11);
    public static final ResponseMapper MAPPER_12 = new ResponseMapper(12);
    public static final ResponseMapper MAPPER_13 = new ResponseMapper(13);
    public static final ResponseMapper MAPPER_14 = new ResponseMapper(14);
    public static final ResponseMapper MAPPER_15 = new ResponseMapper(15);
    public static final ResponseMapper MAPPER_16 = new ResponseMapper(16);
    public static final ResponseMapper MAPPER_17 = new ResponseMapper(17);
    public static final ResponseMapper MAPPER_18 = new ResponseMapper(18);
    public static final ResponseMapper MAPPER_19 = new ResponseMapper(19);
    public static final ResponseMapper MAPPER_20 = new ResponseMapper(20);
    public static final ResponseMapper MAPPER_21 = new ResponseMapper(21);
    public static final ResponseMapper MAPPER_22 = new ResponseMapper(22);
    public static final ResponseMapper MAPPER_23 = new ResponseMapper(23);
    public static final ResponseMapper MAPPER_24 = new ResponseMapper(24);
    public static final ResponseMapper MAPPER_25 = new ResponseMapper(25);
    public static final ResponseMapper MAPPER_26 = new ResponseMapper(26);
    public static final ResponseMapper MAPPER_27 = new ResponseMapper(27);
    public static final ResponseMapper MAPPER_28 = new ResponseMapper(28);
    public static final ResponseMapper MAPPER_29 = new ResponseMapper(29);

    /**
     * Selects the branch of apply and is fixed at construction. Any value outside 0 to 28,
     * negatives included, falls through to the default JSON mapping.
     */
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch first casts p1 to the type its kind expects, so a value of another type throws
     * ClassCastException even in branches that then ignore it. Kind 25 is the only one with no
     * cast.
     */
    @Override
    public final Object apply(Object p1) {
        switch (kind) {
            // Kinds 0 and 1 turn any Realm collection change into Unchanged and discard the change
            // set itself.
            case 0: {
                io.realm.rx.CollectionChange collectionChange = (io.realm.rx.CollectionChange) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 1: {
                io.realm.rx.CollectionChange collectionChange = (io.realm.rx.CollectionChange) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 2: {
                core.option.Option rate = (core.option.Option) p1;
                java.lang.Integer percent = (java.lang.Integer) rate.a();
                // A null Integer maps to 0 and any other value is unboxed unchanged, so null gives
                // 0 and 45 gives 45.
                return percent != null ? (int) percent : 0;
            }
            case 3: {
                SkillTaggedPeople skillTaggedPeople = (SkillTaggedPeople) p1;

                // Each CollaboratablePerson becomes one PersonContent in input order. The list is
                // presized from the collection size when that size is known, or to 10 otherwise.
                java.lang.Iterable collaboratablePeople = skillTaggedPeople.collaboratablePeople;
                java.util.ArrayList<PersonListItem.PersonContent> destination =
                        new java.util.ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collaboratablePeople, 10));
                for (CollaboratablePerson it : (java.lang.Iterable<CollaboratablePerson>) collaboratablePeople) {
                    PersonSummary person = it.person;
                    PersonId personId = person.personId;
                    DisplayDepartmentTitle departmentTitle = new DisplayDepartmentTitle(person.department, person.title, 12);
                    String photoUrl = it.person.photoUrl;
                    // A photo URL that is empty or only whitespace, such as "  ", gets the NoImage
                    // icon. Any other text is used as the icon URL.
                    UserIcon icon = kotlin.text.StringsKt.isBlank(photoUrl) ? UserIcon.NoImage.INSTANCE : new UserIcon.Url(photoUrl);
                    PersonListItem.PersonContent item = new PersonListItem.PersonContent(
                            personId,
                            person.name,
                            person.company,
                            departmentTitle,
                            icon,
                            it.mutualAcquaintanceCount
                    );
                    destination.add(item);
                }

                // A count over 99 appends one Placeholder after the mapped people; otherwise EmptyList.INSTANCE
                // is appended. For example, a count of 150 gives the people plus a placeholder,
                // while 99 gives the people only.
                final boolean largerThanMaxCount = skillTaggedPeople.collaboratablePeopleCount > 99;
                return n_2.k0(destination, largerThanMaxCount
                        ? d0_2.x(PersonListItem.Placeholder.INSTANCE)
                        : EmptyList.INSTANCE);
            }
            case 4: {
                SkillTaggedPeople skillTaggedPeople = (SkillTaggedPeople) p1;

                // The tabs always come in this order, network first and collaboratable second, and
                // each is labelled with its own count passed through unchanged.
                TaggedPersonTabItem[] tabItems = new TaggedPersonTabItem[2];
                tabItems[0] = new TaggedPersonTabItem(
                        PersonTabKind.LINKED_PERSON,
                        new DisplayCount(skillTaggedPeople.myNetworkPeopleCount));
                tabItems[1] = new TaggedPersonTabItem(
                        PersonTabKind.COLLABORATABLE_PERSON,
                        new DisplayCount(skillTaggedPeople.collaboratablePeopleCount));
                return d0_2.y(tabItems);
            }
            case 5: {
                // Kinds 5, 9, 10, 16, 21 and 27 only check the input type and return
                // Unit.INSTANCE, so the emitted value acts purely as a trigger.
                ExchangingPerson exchangingPerson = (ExchangingPerson) p1;
                return Unit.INSTANCE;
            }
            case 6: {
                java.lang.String payload = (java.lang.String) p1;
                // The payload is encoded with the platform default charset, so the same string can
                // produce different bytes on devices whose default charsets differ.
                Charset charset = Charset.defaultCharset();
                byte[] bytes = payload.getBytes(charset);
                return new Message(2, bytes, "", "", Message.y, 0L);
            }
            case 7: {
                Pair events = (Pair) p1;
                NearbyClient.Companion companion = NearbyClient.Companion;
                return (com.google.android.gms.common.api.c_2) events.s;
            }
            case 8: {
                ExchangeToken exchangeToken = (ExchangeToken) p1;
                List<ExchangeResult> results = exchangeToken.results;
                // The results list is wrapped in an Observable that emits it as a single item, so
                // the caller receives a stream rather than the list itself.
                return Observable.just(results);
            }
            case 9: {
                LoyalUserStatus loyalUser = (LoyalUserStatus) p1;
                return Unit.INSTANCE;
            }
            case 10: {
                Unit unit = (Unit) p1;
                return Unit.INSTANCE;
            }
            case 11: {
                // Each cached FenraBexListRecord becomes one HiringRequirements group, in
                // collection order. A group holds the record's title, a source derived from its
                // name and its mapped items.
                java.lang.Iterable cachedListRecords = ((io.realm.rx.CollectionChange) p1).getCollection();
                java.util.ArrayList<HiringRequirements> destination =
                        new java.util.ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cachedListRecords, 10));
                for (FenraBexListRecord listRecord : (java.lang.Iterable<FenraBexListRecord>) cachedListRecords) {
                    final String listTitle = listRecord.getTitle();
                    String listName = listRecord.getName();

                    // Four fixed names map to singleton sources and any other name is kept as
                    // Named. For example, "region" gives Region, while "regions" or a null name
                    // gives Named with that value, since areEqual compares null without throwing.
                    HiringRequirements.FenraBexSource listSource =
                            !kotlin.jvm.internal.Intrinsics.areEqual(listName, "industry") ?
                                    !kotlin.jvm.internal.Intrinsics.areEqual(listName, "region") ?
                                            !kotlin.jvm.internal.Intrinsics.areEqual(listName, "employee_number") ?
                                                    !kotlin.jvm.internal.Intrinsics.areEqual(listName, "department") ?
                                                            new HiringRequirements.FenraBexSource.Named(listName)
                                                            : HiringRequirements.FenraBexSource.Department.INSTANCE
                                                    : HiringRequirements.FenraBexSource.EmployeeNumber.INSTANCE
                                            : HiringRequirements.FenraBexSource.Region.INSTANCE
                                    : HiringRequirements.FenraBexSource.Industry.INSTANCE;

                    w0_2 items = listRecord.getItems();
                    java.util.ArrayList<FenraBex> requirements =
                            new java.util.ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    // Every FenraBexRecord is copied field by field into a FenraBex, with the
                    // record id wrapped in FenraBexId. Both income bounds are passed on as read,
                    // with no check of one against the other.
                    for (FenraBexRecord record : (w0_2<FenraBexRecord>) items) {
                        FenraBex fenraBex = new FenraBex(
                                new FenraBexId(record.getRecordId()),
                                record.getTitle(),
                                record.getCompanyName(),
                                record.getCompanyLogoImageUrl(),
                                record.getPublishedUrl(),
                                record.getRequirementImageUrl(),
                                record.getMinAnnualIncome(),
                                record.getMaxAnnualIncome());
                        requirements.add(fenraBex);
                    }
                    destination.add(new HiringRequirements(
                            listTitle,
                            listSource,
                            requirements));
                }
                return destination;
            }
            case 12: {
                OrderedRealmCollection collection = ((io.realm.rx.CollectionChange) p1).getCollection();
                // Only the first account record is used and any further records are ignored. An
                // empty collection passes null on in place of an account.
                AccountRecord account = (AccountRecord) kotlin.collections.CollectionsKt.firstOrNull(collection);
                return sd.j_2.u0(account != null ? sd.j_2.q0(account) : null);
            }
            case 13: {
                OrderedRealmCollection collection = ((io.realm.rx.CollectionChange) p1).getCollection();
                ThreadRecord threadRecord = (ThreadRecord) kotlin.collections.CollectionsKt.firstOrNull(collection);
                // An empty collection maps to core.option.None.INSTANCE. Otherwise the wrapped flag is true only
                // for a CORPORATION thread.
                return threadRecord == null
                        ? core.option.None.INSTANCE
                        : new core.option.Some<>(ThreadRecords.kindOf(threadRecord) == ThreadRecord.ThreadKind.CORPORATION);
            }
            case 14: {
                PersonProfile personProfile = (PersonProfile) p1;
                // The headline is returned as given, with no default applied.
                return personProfile.getHeadline();
            }
            // Kinds 15, 20, 22, 23, 24, 26 and 28, like kinds 0 and 1, report Unchanged and ignore
            // their input once the cast has passed.
            case 15: {
                java.util.List list = (java.util.List) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 16: {
                CardEvent.Updated updated = (CardEvent.Updated) p1;
                return Unit.INSTANCE;
            }
            case 17: {
                UserStatus userStatus = (UserStatus) p1;
                // The authorization flag becomes the stream value, boxed as a Boolean.
                return userStatus.isAuthorized();
            }
            case 18: {
                Unit unit = (Unit) p1;
                // Any Unit becomes an ItemChanged built with 0, unlike the neighbouring signal
                // kinds, which report Unchanged.
                return new ItemList.Change.ItemChanged(0);
            }
            case 19: {
                OrderedRealmCollection collection = ((io.realm.rx.CollectionChange) p1).getCollection();
                PersonProfile personProfile = (PersonProfile) kotlin.collections.CollectionsKt.firstOrNull(collection);
                // An empty collection and a profile with no display name both yield the empty
                // string, so this branch never emits null.
                String displayName = (personProfile != null) ? personProfile.getDisplayName() : null;
                return displayName != null ? displayName : "";
            }
            case 20: {
                CompanySortOrder sortOrder = (CompanySortOrder) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 21: {
                io.realm.rx.CollectionChange collectionChange = (io.realm.rx.CollectionChange) p1;
                return Unit.INSTANCE;
            }
            case 22: {
                CompanyStatus companyStatus = (CompanyStatus) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 23: {
                java.lang.Integer index = (java.lang.Integer) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 24: {
                java.util.List popularReportListItems = (java.util.List) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 25: {
                // This kind does no cast, so any input, null included, returns Unchanged.
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 26: {
                java.util.List list = (java.util.List) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            case 27: {
                CardEvent cardEvent = (CardEvent) p1;
                return Unit.INSTANCE;
            }
            case 28: {
                java.util.List list = (java.util.List) p1;
                return ItemList.Change.Unchanged.INSTANCE;
            }
            default: {
                // Kind 29 and every kind without a case of its own land here, and the input must
                // be a Jackson JsonNode.
                JsonNode resp = (JsonNode) p1;
                java.lang.String companyName = JsonNodes.getString(resp, "company_name");
                java.lang.Integer minAnnualIncomeInYen = JsonNodes.getNullableInt(resp, "min_annual_income");
                java.lang.Integer maxAnnualIncomeInYen = JsonNodes.getNullableInt(resp, "max_annual_income");
                // Both bounds present give IncomeMinMax, only a minimum gives IncomeMinOnly, and a
                // maximum alone or no bounds give no label. For example, min 3 and max 5 give
                // IncomeMinMax(3, 5), while min null and max 5 give null.
                IncomeLabel incomeLabel = (((minAnnualIncomeInYen) != null) && ((maxAnnualIncomeInYen) != null)) ?
                        new IncomeLabel.IncomeMinMax(
                                minAnnualIncomeInYen,
                                maxAnnualIncomeInYen
                        ) : (minAnnualIncomeInYen) != null ?
                        new IncomeLabel.IncomeMinOnly(
                                minAnnualIncomeInYen
                        ) : null;
                java.lang.String title = JsonNodes.getString(resp, "title");

                java.lang.String imageUrl = null;
                // JsonNode.get returns null when requirement_images is missing, and imageUrl then
                // stays null. Otherwise the url of the node taken from the images is used, but
                // only when that lookup yields a node.
                JsonNode images = resp.get("requirement_images");
                if (images != null) {
                    JsonNode firstImage = n_2.V(images);
                    if (firstImage != null) {
                        imageUrl = JsonNodes.getString(firstImage, "url");
                    }
                }
                // Logo and prefecture are read as nullable, whereas company name and title are
                // read with getString.
                java.lang.String logoImageUrl = JsonNodes.getNullableString(resp, "logo_image_url");
                java.lang.String prefectureName = JsonNodes.getNullableString(resp, "prefecture_name");

                return sd.j_2.u0(
                        new PopularFenraBexContent(
                                companyName,
                                incomeLabel,
                                title,
                                imageUrl,
                                logoImageUrl,
                                prefectureName));
            }
        }
    }

}
