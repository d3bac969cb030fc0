/*
 * Packs thirty small Rx mapping steps into one Function class, with kind choosing which one apply
 * runs. Each public constant is a shared instance bound to one kind from 0 to 29. The steps parse
 * JSON text, turn API errors into failing Singles or lookup results, pull the first element out of
 * a Realm collection change, and convert between Option, Maybe and list-change values. Many kinds
 * ignore their input and return only Unit or ItemList.Change.Unchanged, so constant names are no
 * guide to the result. Any exception raised by a step, checked ones included, leaves apply
 * unchanged.
 */
package app.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.model3.Collection2;

import net.dorviria.domain.usecase.OAuthUseCase;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.CardEvent;

import app.items.ItemList;
import kotlin.collections.CollectionsKt;
import app.model.PersonProfile;
import app.syvabex.LookupStatus;
import kotlin.jvm.internal.Intrinsics;
import app.userstatus.UserStatus;
import career.cards.CardList;
import core.option.None;
import core.option.Option;
import core.option.Some;
import realm.CollectionChange;
import api.client.ApiException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import kotlin.Pair;
import kotlin.Unit;
import premium.PremiumStatus;
import io.reactivex.rxjava3.core.Single;

public final class MappingFunction implements Function {
    public static final MappingFunction JSON_PARSER;
    public static final MappingFunction LOGIN_ERROR_MAPPER;
    public static final MappingFunction NEXT_PAGE_SELECTOR;
    public static final MappingFunction EMPTY_RESULT;
    public static final MappingFunction NOT_FOUND_HANDLER;
    public static final MappingFunction EMPTY_LIST_RESULT;
    public static final MappingFunction UNIT_RESULT;
    public static final MappingFunction FIRST_ITEM_MAPPER;
    public static final MappingFunction EMPTY_ITEM_RESULT;
    public static final MappingFunction COUNT_MAPPER;
    public static final MappingFunction UNIT_MAPPER_SECOND;
    public static final MappingFunction ITEM_RESULT_MAPPER;
    public static final MappingFunction OPTIONAL_ACCESSOR;
    public static final MappingFunction UNIT_MAPPER_THIRD;
    public static final MappingFunction ITEM_LOOKUP;
    public static final MappingFunction UNIT_MAPPER_FOURTH;
    public static final MappingFunction DATABASE_ROW_MAPPER;
    public static final MappingFunction LIST_RESULT_MAPPER;
    public static final MappingFunction ROW_UNIT_MAPPER;
    public static final MappingFunction LIST_RESULT_MAPPER_TWO;
    public static final MappingFunction MAP_RESULT_MAPPER;
    public static final MappingFunction MODEL_RESULT_MAPPER;
    public static final MappingFunction OBSERVABLE_UNWRAPPER;
    public static final MappingFunction MODEL_RESULT_MAPPER_TWO;
    public static final MappingFunction UNCHANGED_MAPPER;
    public static final MappingFunction BOOLEAN_FLAG_READER;
    public static final MappingFunction ACCOUNT_MAPPER;
    public static final MappingFunction EMPTY_LIST_MAPPER;
    public static final MappingFunction FALLBACK_MAPPER;
    public static final MappingFunction STRING_NONEMPTY_CHECK;
    /**
     * Picks the branch in apply: 0 to 28 have their own cases, and any other value, 29 included,
     * runs the default string check.
     */
    public final int kind;

    /**
     * Any int is accepted; a value outside 0..28 gives the default branch.
     */
    public MappingFunction(int i) {
        this.kind = i;
    }

    static {
        JSON_PARSER = new MappingFunction(0);
        LOGIN_ERROR_MAPPER = new MappingFunction(1);
        NEXT_PAGE_SELECTOR = new MappingFunction(2);
        EMPTY_RESULT = new MappingFunction(3);
        NOT_FOUND_HANDLER = new MappingFunction(4);
        EMPTY_LIST_RESULT = new MappingFunction(5);
        UNIT_RESULT = new MappingFunction(6);
        FIRST_ITEM_MAPPER = new MappingFunction(7);
        EMPTY_ITEM_RESULT = new MappingFunction(8);
        COUNT_MAPPER = new MappingFunction(9);
        UNIT_MAPPER_SECOND = new MappingFunction(10);
        ITEM_RESULT_MAPPER = new MappingFunction(11);
        OPTIONAL_ACCESSOR = new MappingFunction(12);
        UNIT_MAPPER_THIRD = new MappingFunction(13);
        ITEM_LOOKUP = new MappingFunction(14);
        UNIT_MAPPER_FOURTH = new MappingFunction(15);
        DATABASE_ROW_MAPPER = new MappingFunction(16);
        LIST_RESULT_MAPPER = new MappingFunction(17);
        ROW_UNIT_MAPPER = new MappingFunction(18);
        LIST_RESULT_MAPPER_TWO = new MappingFunction(19);
        MAP_RESULT_MAPPER = new MappingFunction(20);
        MODEL_RESULT_MAPPER = new MappingFunction(21);
        OBSERVABLE_UNWRAPPER = new MappingFunction(22);
        MODEL_RESULT_MAPPER_TWO = new MappingFunction(23);
        UNCHANGED_MAPPER = new MappingFunction(24);
        BOOLEAN_FLAG_READER = new MappingFunction(25);
        ACCOUNT_MAPPER = new MappingFunction(26);
        EMPTY_LIST_MAPPER = new MappingFunction(27);
        FALLBACK_MAPPER = new MappingFunction(28);
        STRING_NONEMPTY_CHECK = new MappingFunction(29);
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Each case casts obj to the type it expects, so an input of the wrong type throws
            // ClassCastException.
            switch (this.kind) {
                case 0:
                    String responseBody = (String) obj;
                    // A new ObjectMapper is made on every call; text that is not valid JSON throws
                    // a checked parse exception, which the catch below rethrows as is.
                    return new ObjectMapper().readValue(responseBody, JsonNode.class);
                case 1:
                    Throwable error = (Throwable) obj;
                    // Only an ApiException with status 401 becomes a LoginError; every other error
                    // passes through unchanged.
                    if ((error instanceof ApiException) && ((ApiException) error).isStatus(401)) {
                        error = new OAuthUseCase.LoginError(error);
                    }
                    // The error is returned inside a failed Single rather than thrown.
                    return Single.error(error);
                case 2:
                    List<Boolean> list = (List) obj;
                    // A one-element list yields Some(Unchanged); otherwise the first two booleans
                    // are compared as previous and next.
                    if (list.size() != 1) {
                        Boolean bool = list.get(0);
                        Boolean bool2 = list.get(1);
                        // Equal values mean no visible change, giving None.
                        if (Intrinsics.areEqual(bool, bool2)) {
                            return None.INSTANCE;
                        }
                        Intrinsics.checkNotNullExpressionValue(bool2, "next");
                        // For example, [false, true] gives Some(ItemInserted(0)) and [true, false]
                        // gives Some(ItemRemoved(0)).
                        return bool2.booleanValue() ? new Some(new ItemList.Change.ItemInserted(0)) : new Some(new ItemList.Change.ItemRemoved(0));
                    }
                    return new Some(ItemList.Change.Unchanged.INSTANCE);
                case 3:
                    Realm realm = (Realm) obj;
                    // The Realm is ignored; this step only signals that nothing changed.
                    return ItemList.Change.Unchanged.INSTANCE;
                case 4:
                    Throwable throwable = (Throwable) obj;
                    boolean z = throwable instanceof ApiException;
                    // Only a 404 ApiException is absorbed into NOT_FOUND; any other throwable is
                    // thrown again.
                    if (!z || !((ApiException) throwable).isStatus(404)) {
                        Intrinsics.checkNotNullExpressionValue(throwable, "it");
                        throw throwable;
                    }
                    return LookupStatus.NOT_FOUND;
                case 5:
                    List list2 = (List) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 6:
                    CardSqliteDataSource.CardSourceEvent cardSourceEvent = (CardSqliteDataSource.CardSourceEvent) obj;
                    return Unit.INSTANCE;
                case 7:
                    CardList.MoveEvent moveEvent = (CardList.MoveEvent) obj;
                    // Keeps the source positions of the move and applies offsetBy(1) to the
                    // resulting change.
                    return new ItemList.Change.ItemMoved(moveEvent.getFrom(), moveEvent.getTo()).offsetBy(1);
                case 8:
                    ItemList.Change change = (ItemList.Change) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 9:
                    CardSqliteDataSource.CardSourceEvent cardSourceEvent2 = (CardSqliteDataSource.CardSourceEvent) obj;
                    return Unit.INSTANCE;
                case 10:
                    OrderedRealmCollection orderedRealmCollection = ((CollectionChange) obj).collection;
                    Intrinsics.checkNotNullExpressionValue(orderedRealmCollection, "changeSet.collection");
                    Object first = CollectionsKt.firstOrNull(orderedRealmCollection);
                    // The collection must hold at least one element, since checkNotNull throws
                    // when firstOrNull returns null.
                    Intrinsics.checkNotNull(first);
                    return (PersonProfile) first;
                case 11:
                    return ((PersonProfile) obj).getUuid();
                case 12:
                    CollectionChange collectionChange = (CollectionChange) obj;
                    OrderedRealmCollection orderedRealmCollection2 = collectionChange.collection;
                    Intrinsics.checkNotNullExpressionValue(orderedRealmCollection2, "it.collection");
                    // An empty collection gives None rather than an exception.
                    if (CollectionsKt.firstOrNull(orderedRealmCollection2) != null) {
                        return new Some(orderedRealmCollection2.first());
                    }
                    return None.INSTANCE;
                case 13:
                    Option option = (Option) obj;
                    return Unit.INSTANCE;
                case 14:
                    PersonProfile personProfile = (PersonProfile) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 15:
                    Option option2 = (Option) obj;
                    return Unit.INSTANCE;
                case 16:
                    CardEvent.Updated updated = (CardEvent.Updated) obj;
                    return Unit.INSTANCE;
                case 17:
                    List list3 = (List) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 18:
                    ItemList.Change change2 = (ItemList.Change) obj;
                    return Unit.INSTANCE;
                case 19:
                    List list4 = (List) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 20:
                    HashMap hashMap = (HashMap) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 21:
                    PremiumStatus premiumStatus = (PremiumStatus) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 22:
                    Option option3 = (Option) obj;
                    // A null input throws NullPointerException here instead of yielding an empty
                    // Maybe.
                    Objects.requireNonNull(option3);
                    // A present value becomes a one-item stream; an empty Option becomes
                    // an empty Maybe instead.
                    return option3 instanceof Some ? Maybe.just(option3.getOrThrow()) : Maybe.empty();
                case 23:
                    PremiumStatus premiumStatus2 = (PremiumStatus) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 24:
                    UserStatus userStatus = (UserStatus) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 25:
                    OrderedRealmCollection orderedRealmCollection3 = ((CollectionChange) obj).collection;
                    Intrinsics.checkNotNullExpressionValue(orderedRealmCollection3, "it.collection");
                    PersonProfile personProfile2 = (PersonProfile) CollectionsKt.firstOrNull(orderedRealmCollection3);
                    Boolean blockedFlag;
                    // Yields false both when the collection is empty and when the first profile
                    // has no blocked value.
                    if (personProfile2 == null || (blockedFlag = personProfile2.getBlocked()) == null) {
                        return false;
                    }
                    return blockedFlag;
                case 26:
                    // Reads the first element of the changed collection directly, and checkNotNull
                    // rejects a null result.
                    Object firstValue = ((CollectionChange<OrderedRealmCollection>) obj).collection.first();
                    Intrinsics.checkNotNull(firstValue);
                    return (Collection2) firstValue;
                case 27:
                    Pair pair2 = (Pair) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                case 28:
                    List list5 = (List) obj;
                    return ItemList.Change.Unchanged.INSTANCE;
                default:
                    String str = (String) obj;
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    // True only for a string with at least one character; a length of 0 gives
                    // false.
                    return Boolean.valueOf(str.length() > 0);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the one case 4 rethrows, leaves apply as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
