/*
 * Packs thirty mapping functions into one ItemFunction. The constructor stores a branch number and
 * one captured value, and apply casts both to that branch's types and returns the branch's result.
 * Some results are plain values read from the captured object, such as sizes, current values or a
 * fixed Long. Others are new reactive sources built around it, such as SingleMap,
 * FlatMappedSingle, RecoveringSingle, ObservableMap, or failed Single and Completable tasks.
 * Several branches rewrite errors, merging them or converting API failures, and branch 28 builds a
 * sectioned career list from cards.
 */
package app.rx.dispatch;

import actions.FailureHandler;

import api.ApiCaller;
import api.ApiClients;
import api.client.ApiException;
import api.client.NetworkSearchApi;

import authorization.AuthorizeValidator;

import kotlin.Unit;
import basics.ValuePair;

import be.Lists;

import billing.PurchaseHandler;

import billingflow.SuccessFunctions;

import callbacks.ItemFunction;

import capture.PhotoSource;

import career.CareerItem;

import chat.ChatMessagesAndPreviewStore;

import chatlist.ChatListViewModel;

import checks.Checks;

import com.fasterxml.jackson.databind.JsonNode;

import contacts.CurrentValue;

import converters.JsonConverter;

import events.UpdateEvent;

import app.exchange.token.ExchangeRequest;

import failures.FailedSource;

import feeds.FeedStore;

import app.collections.Iterables;
import app.collections.ListOps;
import app.collections.NoItems;

import app.model.RealmHandle;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonReader;

import kotlin.NoWhenBranchMatchedException;

import lambdas.NoArgFunction;
import lambdas.OneArgFunction;

import lookup.ItemLookup;

import matchers.KeyedFunction;

import nearby.NearbyPerson;
import nearby.NearbyPersonList;
import nearby.RetryPolicy;

import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel;
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.NearbyRecord;
import net.dorviria.datasource.sqlite.PhotoData;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.fenraBex.FenraBexId;
import net.dorviria.domain.setting.AuthorizeValidationException;
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import options.Maybe;

import parsing.JsonLoader;

import profile.CareerType;

import app.rx.mapping.MappingFunction;
import promotion.PromoteTooltipLoader;

import purchases.PurchaseResult;

import qualifications.QualificationEditUseCase;
import qualifications.QualificationState;

import reactive.CompletableTask;
import reactive.ObservableStream;
import reactive.SingleTask;

import app.model5.RealmProvider;

import recovery.ErrorFunctions;

import requests.SyncRequest;

import search.SearchUseCase;

import searchmapping.SearchFunctions;

import settings.SettingValue;

import share.UrlLoader;

import singles.DeferredSingle;
import singles.FlatMappedSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import singles.RecoveringSingle;

import states.UrlStateStore;

import stores.StoreEvent;

import suppliers.SearchSuppliers;

import sync.SyncUseCase;

import transforms.NearbyFunctions;
import transforms.ResultTransforms;

import urlstate.UrlState;

import app.account.settings.AuthorizeError;
import validation.ValidationEvent;

/**
 * Function that runs one of several mappings, chosen by {@code branch}, with one captured value.
 */
public final class SwitchFunction implements ItemFunction {
    /**
     * Selects the case in apply; any value above 28, or any negative value, reaches the default
     * SettingValue branch.
     */
    public final int branch;
    /**
     * The only captured value. In most cases it is the owning object, checked under the name
     * this$0.
     */
    public final Object captured;

    @Override
    public final Object apply(Object obj) {
        // A branch paired with the wrong captured type fails with ClassCastException at the casts
        // inside the chosen case.
        switch (this.branch) {
            case 0:
                {
                    OneArgFunction transform = (OneArgFunction) this.captured;
                    Checks.checkParameter(transform, "$transform");
                    Object value = transform.invoke(obj);
                    // The transform's output is wrapped in a ValueBox rather than returned
                    // directly.
                    return new ValueBox<>(value);
                }
            case 1:
                {
                    PromoteTooltipLoader loader = (PromoteTooltipLoader) this.captured;
                    Checks.checkParameter(loader, "this$0");
                    SingleTask single = loader.source.load();
                    MappingFunction mapper = MappingFunction.TO_RESULT;
                    // The loaded value is mapped with TO_RESULT, and that single is wrapped in a
                    // RecoveringSingle with FALLBACK as its recovery argument.
                    SingleMap mapped = new SingleMap<>(single, mapper);
                    PremiumPromoteTooltipDisplayStore fallback = PremiumPromoteTooltipDisplayStore.FALLBACK;
                    return new RecoveringSingle<>(mapped, fallback, null);
                }
            case 2:
                {
                    CompanyId companyId = (CompanyId) this.captured;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(companyId, "$companyId");
                    Checks.checkExpression(jsonNode, "it");
                    // Reads the response's "id" field as a long and pairs it with the captured
                    // company id in the Result.
                    long id = JsonReader.readLong(jsonNode, "id");
                    FenraBexId fenraBexId = new FenraBexId(id);
                    return new LoadFenraBexWithUrlUseCase.Result(companyId, fenraBexId);
                }
            case 3:
                {
                    PostContractGoogleContractsUseCase postContractGoogleContractsUseCase = (PostContractGoogleContractsUseCase) this.captured;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(postContractGoogleContractsUseCase, "this$0");
                    // The result comes from the loadStatus use case, not from the incoming JSON.
                    return postContractGoogleContractsUseCase.loadStatus.execute();
                }
            case 4:
                {
                    Long value = (Long) this.captured;
                    Unit unit = (Unit) obj;
                    // Every incoming Unit maps to the same captured Long.
                    return value;
                }
            case 5:
                {
                    ItemLookup lookup = (ItemLookup) this.captured;
                    String str = (String) obj;
                    Checks.checkParameter(lookup, "this$0");
                    SingleTask single = lookup.source.load();
                    // Loaded data is mapped through a KeyedFunction built from the incoming string
                    // with branch 4.
                    KeyedFunction function = new KeyedFunction(str, 4);
                    return new SingleMap<>(single, function);
                }
            case 6:
                {
                    PurchaseHandler handler = (PurchaseHandler) this.captured;
                    PurchaseResult result = (PurchaseResult) obj;
                    Checks.checkParameter(handler, "this$0");
                    SingleTask single;
                    // A Success result registers the purchase and continues with SuccessFunctions
                    // branch 1, with ErrorFunctions branch 3 as the recovery step. A Failure
                    // starts from a Unit single and flat-maps into FailureHandler branch 3. Any
                    // other subtype throws NoWhenBranchMatchedException.
                    if (result instanceof PurchaseResult.Success) {
                        Checks.checkExpression(result, "result");
                        PurchaseResult.Success success = (PurchaseResult.Success) result;
                        SingleTask registered = handler.repository.register(success.purchase);
                        SuccessFunctions onSuccess = new SuccessFunctions(handler, success, 1);
                        FlatMappedSingle flatMapped = new FlatMappedSingle<>(registered, onSuccess);
                        ErrorFunctions onError = new ErrorFunctions(handler, success, 3);
                        single = new RecoveringSingle<>(flatMapped, onError, null);
                    } else {
                        if (!(result instanceof PurchaseResult.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Checks.checkExpression(result, "result");
                        PurchaseResult.Failure failure = (PurchaseResult.Failure) result;
                        // SingleTask.of wraps Unit so that the failure path has a single to
                        // flat-map the handler onto.
                        SingleTask unitSingle = SingleTask.of(Unit.INSTANCE);
                        FailureHandler onFailure = new FailureHandler(handler, failure, 3);
                        single = new FlatMappedSingle<>(unitSingle, onFailure);
                    }
                    return single;
                }
            case 7:
                {
                    PurchaseResult result = (PurchaseResult) this.captured;
                    Unit unit = (Unit) obj;
                    Checks.checkParameter(result, "$result");
                    // Maps each Unit emission back to the captured purchase result.
                    return result;
                }
            case 8:
                {
                    String itemId = (String) this.captured;
                    Throwable th = (Throwable) obj;
                    Checks.checkParameter(itemId, "$itemId");
                    // Whatever error arrives, the result fails with a BuyPremiumError carrying the
                    // captured item id.
                    return SingleTask.failed(new LoadLatestPremiumContractStatusUseCase.BuyPremiumError(itemId));
                }
            case 9:
                {
                    AuthorizeValidator validator = (AuthorizeValidator) this.captured;
                    Throwable th = (Throwable) obj;
                    Checks.checkParameter(validator, "this$0");
                    // Only ApiException is translated; any other Throwable fails the completable
                    // unchanged.
                    if (th instanceof ApiException) {
                        ApiException apiException = (ApiException) th;
                        Integer statusCode = apiException.statusCode;
                        Integer errorCode = apiException.errorCode;
                        // Status 400 maps the error code through fromCode, status 404 gives
                        // NOT_FOUND, and any other or missing status gives UNKNOWN. For example,
                        // status 404 with error code 7 yields NOT_FOUND, and the code is not
                        // consulted.
                        AuthorizeError error = statusCode == null || statusCode.intValue() != 400
                                ? statusCode == null || statusCode.intValue() != 404 ? AuthorizeError.UNKNOWN : AuthorizeError.NOT_FOUND
                                : AuthorizeError.Companion.fromCode(errorCode);
                        th = new AuthorizeValidationException(error);
                    }
                    return CompletableTask.failed(th);
                }
            case 10:
                {
                    ChatMessagesAndPreviewStore store = (ChatMessagesAndPreviewStore) this.captured;
                    StoreEvent.Changed event = (StoreEvent.Changed) obj;
                    Checks.checkParameter(store, "$chatMessagesAndPreviewStore");
                    // The change event only triggers the read; the emitted value is the store's
                    // current size.
                    return store.getSize();
                }
            case 11:
                {
                    Maybe previous = (Maybe) this.captured;
                    Throwable th = (Throwable) obj;
                    // A previous error held in the captured Maybe is merged with the new one,
                    // previous first. With no previous error, the new error fails the single on
                    // its own.
                    Throwable previousError = (Throwable) previous.getOrNull();
                    if (previousError != null) {
                        Throwable[] errors = {previousError, th};
                        th = new CompositeException(errors);
                    }
                    return SingleTask.failed(th);
                }
            case 12:
                {
                    JsonLoader loader = (JsonLoader) this.captured;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(loader, "this$0");
                    JsonConverter parser = loader.parser;
                    Checks.checkExpression(jsonNode, "it");
                    // The incoming node is converted with the loader's JsonConverter, and whatever
                    // that converter returns is the result.
                    return parser.convert(jsonNode);
                }
            case 13:
                {
                    SearchUseCase searchUseCase = (SearchUseCase) this.captured;
                    ValuePair pair = (ValuePair) obj;
                    Checks.checkParameter(searchUseCase, "this$0");
                    // The pair carries the query text first and a flag second.
                    CharSequence query = (CharSequence) pair.first;
                    boolean booleanValue = (Boolean) pair.second;
                    SingleTask single;
                    // An empty query skips the network call and uses a deferred single from
                    // SearchSuppliers branch 4. For example, a pair ("", true) never calls search.
                    if (query.length() == 0) {
                        SearchSuppliers supplier = new SearchSuppliers(searchUseCase, 4);
                        single = new DeferredSingle<>(supplier);
                    } else {
                        // The flag picks the mode string sent with the search: true sends "2" and
                        // false sends "0".
                        String mode = booleanValue ? "2" : "0";
                        SingleTask searched = ((NetworkSearchApi) ApiClients.create(searchUseCase.apiClient, null, 1, null))
                                .search(query.toString(), "eight-people,eight-companies,personal-companies", mode);
                        SearchFunctions function = new SearchFunctions(searchUseCase, 19);
                        Objects.requireNonNull(searched);
                        // The search response is flat-mapped through SearchFunctions branch 19,
                        // and the result is then mapped with SEARCH_RESULT.
                        FlatMappedSingle flatMapped = new FlatMappedSingle<>(searched, function);
                        ResultTransforms transform = ResultTransforms.SEARCH_RESULT;
                        single = new SingleMap<>(flatMapped, transform);
                    }
                    return single;
                }
            case 14:
                // Both this branch and branch 16 delegate to static helpers on the capture
                // screens, passing the change event through.
                return QuickScanFragment.onFriendCardScanned((QuickScanFragment) this.captured, (StoreEvent.Changed) obj);
            case 15:
                {
                    ManualCaptureViewModel viewModel = (ManualCaptureViewModel) this.captured;
                    StoreEvent.Changed event = (StoreEvent.Changed) obj;
                    Checks.checkParameter(viewModel, "this$0");
                    // Each change event maps to the first entry of the view model's photo data
                    // list.
                    return (PhotoData) ListOps.first(viewModel.photoDataList);
                }
            case 16:
                return SmartCaptureFragment.loadSinglePhotoData((PhotoSource) this.captured, (StoreEvent.Changed) obj);
            case 17:
                {
                    NoArgFunction getter = (NoArgFunction) this.captured;
                    ValuePair pair = (ValuePair) obj;
                    Checks.checkParameter(getter, "$getter");
                    // The pair is not read; the getter is called again on each emission, so the
                    // latest value is returned.
                    return getter.invoke();
                }
            case 18:
                {
                    CurrentValue currentValue = (CurrentValue) this.captured;
                    Unit unit = (Unit) obj;
                    Checks.checkParameter(currentValue, "this$0");
                    // Each Unit maps to whatever the captured CurrentValue holds at the time of
                    // the call.
                    return currentValue.getValue();
                }
            case 19:
                {
                    FeedStore store = (FeedStore) this.captured;
                    UpdateEvent event = (UpdateEvent) obj;
                    Checks.checkParameter(store, "this$0");
                    // Each update event maps to the feed store's current contents.
                    return store.current();
                }
            case 20:
                {
                    NearbyPersonList list = (NearbyPersonList) this.captured;
                    ValuePair pair = (ValuePair) obj;
                    Checks.checkParameter(list, "this$0");
                    ExchangeRequest request = (ExchangeRequest) pair.first;
                    NearbyRecord record = (NearbyRecord) pair.second;
                    // Observes the nearby API for the record's id through a tagged stream using
                    // the default retry policy.
                    ObservableStream stream = TaggedStreams.tag(list.nearbyApi.observe(record.id), "eight-nearby", RetryPolicy.DEFAULT);
                    NearbyFunctions function = new NearbyFunctions(record, request, 2);
                    // Each emitted item is mapped by NearbyFunctions branch 2 together with the
                    // record and request taken from the pair.
                    return new ObservableMap<>(stream, function);
                }
            case 21:
                {
                    NearbyPerson person = (NearbyPerson) this.captured;
                    Long reqId = (Long) obj;
                    // Pairs the captured person with the incoming request id, person first.
                    return new ValuePair<>(person, reqId);
                }
            case 22:
                {
                    UrlLoader loader = (UrlLoader) this.captured;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(loader, "this$0");
                    Checks.checkExpression(jsonNode, "json");
                    String url = JsonReader.readString(jsonNode, "url");
                    // A response without a url leaves the state untouched. Otherwise the current
                    // status is kept and only the url is replaced. Either way the result is Unit.
                    if (url != null) {
                        UrlStateStore store = (UrlStateStore) loader.stateStore;
                        UrlState.Status status = store.getState().status;
                        Checks.checkParameter(status, "status");
                        store.setState(new UrlState(status, url));
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    SyncUseCase syncUseCase = (SyncUseCase) this.captured;
                    SyncRequest request = (SyncRequest) obj;
                    Checks.checkParameter(syncUseCase, "this$0");
                    SingleTask single = syncUseCase.loader.load();
                    // The loaded value is mapped with a function built from the incoming request
                    // and branch 22.
                    com.google.firebase.crashlytics.a_2 function = new com.google.firebase.crashlytics.a_2(request, 22);
                    return new SingleMap<>(single, function);
                }
            case 24:
                {
                    ApiCaller.ErrorHandler handler = (ApiCaller.ErrorHandler) this.captured;
                    Throwable th = (Throwable) obj;
                    Checks.checkParameter(handler, "this$0");
                    Checks.checkParameter(th, "error");
                    // The error is converted first; the converted form is both reported and used
                    // as the failure of the returned FailedSource.
                    Throwable converted = ApiCaller.ErrorHandler.convert(th);
                    handler.reporter.report(converted);
                    Objects.requireNonNull(converted, "throwable is null");
                    return new FailedSource<>(converted);
                }
            case 25:
                {
                    RealmProvider provider = (RealmProvider) this.captured;
                    Realm realm = (Realm) obj;
                    Checks.checkParameter(provider, "this$0");
                    RealmHandle instance = provider.instance;
                    // Returns the provider's stored instance rather than the incoming Realm. The
                    // instance must already be set, otherwise IllegalStateException is thrown.
                    if (instance == null) {
                        throw new IllegalStateException();
                    }
                    return instance;
                }
            case 26:
                {
                    ChatListViewModel viewModel = (ChatListViewModel) this.captured;
                    StoreEvent.Changed event = (StoreEvent.Changed) obj;
                    Checks.checkParameter(viewModel, "this$0");
                    // Each change event maps to the size of the view model's store.
                    return viewModel.store.getSize();
                }
            case 27:
                {
                    QualificationState state = (QualificationState) this.captured;
                    ValidationEvent event = (ValidationEvent) obj;
                    Checks.checkParameter(state, "this$0");
                    // Each validation event maps to the qualification state's current value.
                    return state.getValue();
                }
            case 28:
                {
                    QualificationEditUseCase useCase = (QualificationEditUseCase) this.captured;
                    Iterable iterable = (List) obj;
                    Checks.checkParameter(useCase, "this$0");
                    Checks.checkExpression(iterable, "it");
                    // Cards are split by careerType into current-job and past-job lists, each kept
                    // in input order and converted with toItem; cards of any other career type are
                    // left out.
                    ArrayList currentCards = new ArrayList<>();
                    for (Object item : iterable) {
                        if (((Card) item).careerType == CareerType.CURRENT_JOB) {
                            currentCards.add(item);
                        }
                    }
                    ArrayList currentItems = new ArrayList<>(Iterables.sizeOrDefault(currentCards, 10));
                    for (Card card : (ArrayList<Card>) currentCards) {
                        currentItems.add(useCase.toItem(card));
                    }
                    ArrayList pastCards = new ArrayList<>();
                    for (Object item : iterable) {
                        if (((Card) item).careerType == CareerType.PAST_JOB) {
                            pastCards.add(item);
                        }
                    }
                    ArrayList pastItems = new ArrayList<>(Iterables.sizeOrDefault(pastCards, 10));
                    for (Card card : (ArrayList<Card>) pastCards) {
                        pastItems.add(useCase.toItem(card));
                    }
                    // At least one current-job card is required; with none, this branch throws
                    // IllegalStateException even if past-job cards exist.
                    boolean hasCurrent = !currentItems.isEmpty();
                    if (hasCurrent) {
                        // The current section is header, items and divider. The past section,
                        // added only when non-empty, is spacer, header, items and divider. A
                        // Footer(true) ends the list. For example, one current and two past cards
                        // give Header, item, Divider, Spacer, Header, item, item, Divider, Footer,
                        // which is nine entries.
                        List withHeader = ListOps.plus(Lists.single(new CareerItem.Header(net.eightapp.R.string.career_history_current_job_section_header_title)),
                                currentItems);
                        CareerItem.Divider divider = CareerItem.Divider.INSTANCE;
                        List currentSection = ListOps.plus(withHeader, Lists.single(divider));
                        boolean hasPast = !pastItems.isEmpty();
                        List pastSection;
                        if (hasPast) {
                            pastSection = ListOps.plus(ListOps.plus(Lists.of(new CareerItem[]{CareerItem.Spacer.INSTANCE,
                                    new CareerItem.Header(net.eightapp.R.string.career_history_past_job_section_header_title)}),
                                    pastItems), Lists.single(divider));
                        } else {
                            if (hasPast) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // With no past-job cards, an empty list stands in for the past
                            // section, so the divider after the current jobs is followed directly
                            // by the footer.
                            pastSection = NoItems.INSTANCE;
                        }
                        return ListOps.plus(ListOps.plus(currentSection, pastSection), Lists.single(new CareerItem.Footer(true)));
                    }
                    if (!hasCurrent) {
                        throw new IllegalStateException("current job is Empty");
                    }
                    throw new NoWhenBranchMatchedException();
                }
            default:
                {
                    SettingValue settingValue = (SettingValue) this.captured;
                    Maybe option = (Maybe) obj;
                    Checks.checkParameter(settingValue, "this$0");
                    // Any incoming option maps to the setting's current value.
                    return settingValue.getValue();
                }
        }
    }

    /**
     * Nothing is checked here; the captured object's type must match what the chosen branch casts
     * it to.
     */
    public SwitchFunction(Object obj, int i) {
        this.branch = i;
        this.captured = obj;
    }
}
