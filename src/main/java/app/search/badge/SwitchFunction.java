/*
 * Bundles many small RxJava Function conversions into one class: each constant fixes an opcode,
 * and apply switches on it to cast the input and map it. Most opcodes return a marker,
 * NoValue.INSTANCE or the Unchanged change, whatever the input. The rest test an Integer, unwrap
 * an Option or an ApiResult body, rebuild a pair, map tagged people or Realm reminders into lists,
 * or derive a link-request comment. Opcode 29 and any unlisted value reach the default, which
 * reads a company's joined flag.
 */
package app.search.badge;

import io.reactivex.rxjava3.functions.Function;

import scope.ActivityScopeModule;

import com.fasterxml.jackson.databind.JsonNode;

import galrilia.SkillTaggedPeople;


import kotlin.collections.CollectionsKt;

import support.Checks;

import mapper.RealmMappers;

import app.colleague.LinkRequestComment;

import app.items.ItemList;

import app.model.PersonProfile;

import app.model2.Group2;
import app.model2.Reminder;

import app.person2.LinkRequestStatus;
import app.person2.PersonIdentity;
import person.PersonRecord;

import company.page.CompanyStatus;

import core.option.None;
import core.option.Option;
import core.option.Some;

import base.NoValue;
import base.Pair2;

import io.realm.OrderedRealmCollection;
import io.realm.f1_2;
import io.realm.w0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.sqlite.CardEvent;

import net.dorviria.domain.person.PersonId;

import realm.CollectionChange;

import response.ResponseData;

import network.ApiResult;

public final class SwitchFunction implements Function {

    public static final SwitchFunction IS_NULL_OR_NON_ZERO = new SwitchFunction(0);
    public static final SwitchFunction UNCHANGED_FROM_UNCHANGED = new SwitchFunction(1);
    public static final SwitchFunction UNCHANGED_FROM_LIST = new SwitchFunction(2);
    public static final SwitchFunction NO_VALUE_FROM_LIST = new SwitchFunction(3);
    public static final SwitchFunction TO_PERSON_IDENTITIES = new SwitchFunction(4);
    public static final SwitchFunction UNCHANGED_FROM_CHANGE = new SwitchFunction(5);
    public static final SwitchFunction CHECKED_PAIR = new SwitchFunction(6);
    public static final SwitchFunction NO_VALUE_FROM_NO_VALUE = new SwitchFunction(7);
    public static final SwitchFunction NO_VALUE_FROM_PAIR = new SwitchFunction(8);
    public static final SwitchFunction RESULT_BODY = new SwitchFunction(9);
    public static final SwitchFunction FROM_BOOLEAN = new SwitchFunction(10);
    public static final SwitchFunction NO_VALUE_FROM_JSON = new SwitchFunction(11);
    public static final SwitchFunction NO_VALUE_FROM_JSON_SECOND = new SwitchFunction(12);
    public static final SwitchFunction REMINDERS_FROM_CHANGE = new SwitchFunction(13);
    public static final SwitchFunction NO_VALUE_FROM_JSON_THIRD = new SwitchFunction(14);
    public static final SwitchFunction UNCHANGED_FROM_CHANGE_SECOND = new SwitchFunction(15);
    public static final SwitchFunction STRING_VALUE = new SwitchFunction(16);
    public static final SwitchFunction BOOLEAN_VALUE = new SwitchFunction(17);
    public static final SwitchFunction PERSON_PROFILE_FROM_CHANGE = new SwitchFunction(18);
    public static final SwitchFunction UNCHANGED_FROM_NO_VALUE = new SwitchFunction(19);
    public static final SwitchFunction UNCHANGED_FROM_BOOLEAN = new SwitchFunction(20);
    public static final SwitchFunction NO_VALUE_FROM_CARD_UPDATE = new SwitchFunction(21);
    public static final SwitchFunction NO_VALUE_FROM_BOOLEAN = new SwitchFunction(22);
    public static final SwitchFunction NO_VALUE_FROM_OPTION = new SwitchFunction(23);
    public static final SwitchFunction OPTION_FROM_PERSON_RECORD = new SwitchFunction(24);
    public static final SwitchFunction LINK_REQUEST_COMMENT = new SwitchFunction(25);
    public static final SwitchFunction NO_VALUE_FROM_OPTION_SECOND = new SwitchFunction(26);
    public static final SwitchFunction NO_VALUE_FROM_BOOLEAN_SECOND = new SwitchFunction(27);
    public static final SwitchFunction UNCHANGED_FROM_LIST_SECOND = new SwitchFunction(28);
    public static final SwitchFunction IS_JOINED = new SwitchFunction(29);

    // apply() で行う変換の番号
    public final int opcode;

    /**
     * Any int is accepted; a value outside 0 to 28 behaves exactly like IS_JOINED.
     */
    public SwitchFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object apply(Object input) {
        switch (opcode) {
            case 0:
                Integer v = (Integer) input;
                // For example, null gives true, 5 gives true and 0 gives false; the null test
                // comes first, so the unboxing for v != 0 never sees null.
                return v == null || v != 0;
            case 1:
                // The cast rejects any other input type with ClassCastException, but the returned
                // value never depends on the input.
                ItemList.Change.Unchanged it = (ItemList.Change.Unchanged) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 2:
                List it2 = (List) input;
                return ItemList.Change.Unchanged.INSTANCE;
            // These opcodes do not even cast, so any input, null included, yields NoValue.
            case 3:
            case 8:
            case 22:
            case 27:
                return NoValue.INSTANCE;
            case 4:
                SkillTaggedPeople it3 = (SkillTaggedPeople) input;
                Iterable people = it3.myNetworkPeople;
                // Sizes the list from the people count when it is a Collection, otherwise starts
                // at 10, then wraps each PersonId in a ById identity in the same order; no people
                // gives an empty list.
                ArrayList identities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(people, 10));
                for (PersonId personId : (Iterable<PersonId>) people) {
                    identities.add(new PersonIdentity.ById(personId));
                }
                return identities;
            case 5:
                ItemList.Change upd = (ItemList.Change) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 6:
                Pair2 it4 = (Pair2) input;
                Object left = it4.first;
                Object right = it4.second;
                // Only the second element goes to checkNotNull; the first is copied unchecked, and
                // the result is a new Pair2 rather than the input.
                Checks.checkNotNull(right);
                return new Pair2<>(left, right);
            case 9:
                // A null body passes the cast and is returned as null; a body of another type
                // throws ClassCastException.
                return (ResponseData) ((ApiResult) input).body;
            case 17:
                Option it5 = (Option) input;
                // Opcode 16 performs the same getOrThrow unwrap.
                return it5.getOrThrow();
            case 10:
                Boolean source = (Boolean) input;
                return ActivityScopeModule.fromBoolean(source);
            case 11:
            case 12:
            case 14:
                // The node's content never reaches the output of opcodes 11, 12 or 14.
                JsonNode node = (JsonNode) input;
                return NoValue.INSTANCE;
            case 13:
                OrderedRealmCollection realmResults = ((CollectionChange) input).collection;
                // Only the first Group2 of the changed collection matters; an empty collection,
                // like a group without reminders, hands null to toOption.
                Group2 group2 = (Group2) CollectionsKt.firstOrNull(realmResults);
                w0_2 realmList;
                ArrayList response;
                // The assignment inside the test runs only for a non-null group, so getReminders
                // is never called on null.
                if (group2 != null && (realmList = group2.getReminders()) != null) {
                    response = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(realmList, 10));
                    // Each Reminder is checked and mapped through RealmMappers.fromRealmEvent,
                    // keeping the Realm list order.
                    for (Reminder realmEvent : (w0_2<Reminder>) realmList) {
                        Checks.checkExpression(realmEvent, "realmEvent");
                        response.add(RealmMappers.fromRealmEvent(realmEvent));
                    }
                } else {
                    response = null;
                }
                return Checks.toOption(response);
            case 15:
                ItemList.Change upd2 = (ItemList.Change) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 16:
                Option it6 = (Option) input;
                return it6.getOrThrow();
            case 18:
                CollectionChange event = (CollectionChange) input;
                // The profile comes from the event's collection and is passed to checkNotNullValue
                // before the cast.
                Object profile = ((f1_2) event.collection).g();
                Checks.checkNotNullValue(profile);
                return (PersonProfile) profile;
            // As with opcodes 7, 20, 21, 23, 26 and 28, the input is cast only to check its type,
            // and the Unchanged or NoValue result is fixed.
            case 19:
                NoValue it7 = (NoValue) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 20:
                Boolean it8 = (Boolean) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 21:
                CardEvent.Updated it9 = (CardEvent.Updated) input;
                return NoValue.INSTANCE;
            case 23:
                Option it10 = (Option) input;
                return NoValue.INSTANCE;
            case 24:
                PersonRecord it11 = (PersonRecord) input;
                // Wraps the record with the same toOption helper used for reminder lists.
                return Checks.toOption(it11);
            case 25:
                // Unboxing the second element into isMutualLinked throws NullPointerException when
                // it is null.
                Pair2<Option<PersonProfile>, Boolean> arg = (Pair2<Option<PersonProfile>, Boolean>) input;
                final Option<PersonProfile> personProfile = arg.first;
                final boolean isMutualLinked = arg.second;
                // An Option that is neither None nor Some falls through to
                // NoWhenBranchMatchedException.
                Option comment;
                // Once the link is mutual no comment is shown, whatever the profile says.
                if (isMutualLinked)
                    comment = None.NONE;
                else if (personProfile instanceof None)
                    comment = None.NONE;
                else if (!(personProfile instanceof Some))
                    throw new NoWhenBranchMatchedException();
                else {
                    final PersonProfile part = ((Some<PersonProfile>) personProfile).value;
                    // Only a received link request yields a comment, built from the profile's
                    // avatar URL. For example, a non-mutual pair with Some(profile) whose status
                    // is REQUEST_RECEIVED gives Some(LinkRequestComment), and any other status
                    // gives None.
                    boolean linkRequestReceived = part.getTypeEnum() == LinkRequestStatus.REQUEST_RECEIVED;
                    if (linkRequestReceived) {
                        comment = new Some<>(new LinkRequestComment(part.getAvatarUrl()));
                    } else if (!linkRequestReceived)
                        comment = None.NONE;
                    else throw new NoWhenBranchMatchedException();
                }
                return comment;
            case 26:
                Option it12 = (Option) input;
                return NoValue.INSTANCE;
            case 28:
                List<PersonIdentity> personIdList = (List<PersonIdentity>) input;
                return ItemList.Change.Unchanged.INSTANCE;
            case 7:
                NoValue it13 = (NoValue) input;
                return NoValue.INSTANCE;
            default:
                // Returns the isJoined field of the CompanyStatus.
                CompanyStatus companyStatus = (CompanyStatus) input;
                return companyStatus.isJoined;
        }
    }
}
