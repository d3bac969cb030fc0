/*
 * Groups unrelated stream mapping steps into one class. kind picks the step, while receiver and
 * argument carry what that step needs, such as a loader, a repository, an id or a context. The
 * steps save downloaded cards in a transaction, turn 403 and 404 errors into local deletion, build
 * exchange results, a nearby-message publishing stream and popular-report news, and start a feed
 * refresh. Each step casts receiver, argument and item to the types it expects. Any throwable,
 * checked ones included, leaves apply unchanged through sneakyThrow.
 */
package app.mapping2;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.nearby.messages.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.displayEntity.MultilingualString;
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.PostId;

import retrofit2.HttpException;

import actions.MessageAction;
import api.client.ApiException;
import callables.PagerCallable;
import welrinor.WelriNorPager;
import app.client.ExchangingPerson;
import app.client.NearbyClient;
import collections.CollectionSizes;
import collections.EmptyItems;
import collections.ListConversions;
import app.database.SqlDatabase;
import exchange.ExchangeRepository;
import app.exchange.token.ExchangeResult;
import feedsort.SetFeedSortOrderAndRefreshUseCase;
import functionhelpers.FunctionDefaults;
import functions.MapFunction;
import app.core.sd.ObjectHolder;
import core.option.Option;
import persons.PersonRepository;
import app.news.popularreport.PopularReportRepositoryImpl;
import app.news.popularreport.PopularReportsUpdater;
import app.post.paging.PostFeedOrder;
import app.post.action.PostUpdateAction;
import publish.MessagePublisher;
import reactive.ObservableStream;
import reactive.SingleStream;
import report.feed.PopularReportNews;
import rx.CreateObservable;
import rx.LifecycleObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import singles.CallableSingle;
import kotlin.Unit;
import values.ValuePair;

public final class SwitchMapper implements MapFunction {
    /**
     * Set in the constructor. Values 0 to 6 have their own case; any other value takes the default
     * branch, which builds a single around a pager callable with a sort order.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object apply(final Object item) {
        try {
            switch (kind) {
                case 0: {
                    final PersonCardsLoader loader = (PersonCardsLoader) receiver;
                    final PersonId personId = (PersonId) argument;
                    final ValuePair pair = (ValuePair) item;
                    final Option option = (Option) pair.first;
                    final JsonNode node = (JsonNode) pair.second;
                    // The transaction fills this with the ids of the saved cards. The linked set
                    // keeps insertion order and drops duplicates, and that same order reaches both
                    // emitChanges and the returned list.
                    final LinkedHashSet<CardId> cardIds = new LinkedHashSet<>();
                    final SqlDatabase database = loader.databaseHelper.getDatabase();
                    // Checked before the transaction runs, so it tells whether the person was
                    // stored before this save. The result later decides between insertPerson and
                    // updatePerson.
                    final boolean isNewPerson = loader.personDao.getPerson(personId.value, false) == null;
                    database.runTransaction(new SaveEightCardsTransaction(database, loader, personId, node, option, cardIds));
                    final CardSqliteDataSource cardDataSource = loader.cardDataSource;
                    final Card.CardKind cardKind = Card.CardKind.Eight;
                    // Only a capacity hint for the id list. The loop below supplies the contents.
                    final int capacity = CollectionSizes.sizeOrDefault(cardIds, 10);
                    final ArrayList<Long> ids = new ArrayList<>(capacity);
                    final Iterator<CardId> iterator = cardIds.iterator();
                    while (iterator.hasNext()) {
                        ids.add(Long.valueOf(iterator.next().value));
                    }
                    // Change notification for the saved card ids runs only after runTransaction
                    // has returned, never inside the transaction.
                    cardDataSource.emitChanges(cardKind, ids);
                    final PersonDao personDao = loader.personDao;
                    if (isNewPerson) {
                        personDao.insertPerson(personId);
                    } else {
                        personDao.updatePerson(personId);
                    }
                    return ListConversions.toList(cardIds);
                }
                case 1: {
                    final PersonRepository repository = (PersonRepository) receiver;
                    final PersonId personId = (PersonId) argument;
                    final Throwable error = (Throwable) item;
                    // Forbidden or missing persons are evicted and marked deleted; other errors propagate.
                    final boolean isApiException = error instanceof ApiException;
                    if (isApiException && ((ApiException) error).isStatus(403)) {
                        repository.cache.evict(personId);
                        repository.deletedPersons.markDeleted(personId);
                    } else {
                        final boolean isHttpException = error instanceof HttpException;
                        // HttpException is tested through its field s against the same 403 and 404
                        // codes that the ApiException status checks use.
                        if (isHttpException && ((HttpException) error).s == 403) {
                            repository.cache.evict(personId);
                            repository.deletedPersons.markDeleted(personId);
                        } else if (isApiException && ((ApiException) error).isStatus(404)) {
                            repository.cache.evict(personId);
                            repository.deletedPersons.markDeleted(personId);
                        } else {
                            // For example, an ApiException with status 500 fails every test and
                            // reaches this throw. An HttpException whose s equals 404 passes and
                            // leads to eviction.
                            if (!isHttpException || ((HttpException) error).s != 404) {
                                throw error;
                            }
                            repository.cache.evict(personId);
                            repository.deletedPersons.markDeleted(personId);
                        }
                    }
                    // After eviction, the error is consumed and Unit is emitted in its place.
                    return Unit.INSTANCE;
                }
                case 2: {
                    final SQLitePerson person = (SQLitePerson) receiver;
                    final ExchangeResult result = (ExchangeResult) argument;
                    final Option url = (Option) item;
                    final Card firstCard = person.firstCard;
                    final long personId = person.personId;
                    final ExchangeResult.Status status = result.status;
                    // The completed status wraps the exchange result's status. Name, company,
                    // department and title all come from the person's first card, and the url
                    // Option from the item is passed through.
                    final ExchangingPerson.ExchangeStatus.CompletedStatus completedStatus = new ExchangingPerson.ExchangeStatus.CompletedStatus(status);
                    final String fullName = firstCard.fullName;
                    final String companyName = firstCard.companyName;
                    final String department = firstCard.department;
                    final String title = firstCard.title;
                    return new ExchangingPerson<>(personId, completedStatus, fullName, companyName, department, title, url);
                }
                case 3: {
                    // Builds a stream from a MessagePublisher over the nearby client, the item and
                    // the captured message. LifecycleObservable receives that stream along with
                    // the shared empty consumer and a MessageAction of kind 6 built over the same
                    // item and message.
                    final Message message = (Message) receiver;
                    final NearbyClient nearbyClient = (NearbyClient) argument;
                    final com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) item;
                    final NearbyClient.Companion companion = NearbyClient.Companion;
                    final MessagePublisher publisher = new MessagePublisher(nearbyClient, client, message);
                    final CreateObservable created = new CreateObservable<>(publisher);
                    final MessageAction onDispose = new MessageAction(client, message, 6);
                    final FunctionDefaults.EmptyConsumer onSubscribe = FunctionDefaults.EMPTY_CONSUMER;
                    return new LifecycleObservable<>(created, onSubscribe, onDispose);
                }
                case 4: {
                    final ExchangeRepository repository = (ExchangeRepository) receiver;
                    final Context context = (Context) argument;
                    final ExchangeResult result = (ExchangeResult) item;
                    final ExchangeResult.Status status = result.status;
                    SingleStream single;
                    // Only EXCHANGED_NOW and ALREADY_EXCHANGED look up the receiver. Every other
                    // status pairs the result with null at once.
                    switch (status) {
                        case EXCHANGED_NOW:
                        case ALREADY_EXCHANGED: {
                            final SQLitePerson person = repository.personDao.getPerson(result.receiverPersonId, false);
                            // If the person is already stored, no card load is started.
                            if (person != null) {
                                single = SingleStream.just(new ValuePair<>(result, person));
                                break;
                            }
                            final ObservableStream cards = repository.cardLoader.loadEightCards(context, result.receiverPersonId);
                            final com.google.firebase.crashlytics.a_2 mapper = new com.google.firebase.crashlytics.a_2(result, 19);
                            // If the person is not stored yet, the receiver's cards are loaded and
                            // mapped together with the result. singleOrError makes this step fail
                            // if that stream ends without an item or emits more than one.
                            single = new ObservableMap<>(cards, mapper).singleOrError();
                            break;
                        }
                        default:
                            single = SingleStream.just(new ValuePair<>(result, null));
                            break;
                    }
                    return single;
                }
                case 5: {
                    final PostUpdateAction postUpdateAction = (PostUpdateAction) receiver;
                    final PostId postId = (PostId) argument;
                    final JsonNode jsonNode = (JsonNode) item;
                    // The JSON body is not read. The post is updated in the data source by id, and
                    // that call's return value is what this step emits.
                    return postUpdateAction.dataSource.updatePost(postId);
                }
                case 6: {
                    final PopularReportNewsInfo popularReportNewsInfo = (PopularReportNewsInfo) receiver;
                    final PopularReportRepositoryImpl popularReportRepositoryImpl = (PopularReportRepositoryImpl) argument;
                    final JsonNode jsonNode = (JsonNode) item;
                    final MultilingualString industryName = popularReportNewsInfo.industryName;
                    final MultilingualString occupationName = popularReportNewsInfo.occupationName;
                    // The holder starts out holding EmptyItems.INSTANCE. If the write transaction
                    // never replaces it, that value is read back as the report list.
                    final ObjectHolder objectHolder = new ObjectHolder<>();
                    objectHolder.objectValue = EmptyItems.INSTANCE;
                    // The holder is read as soon as writeTransaction returns, so the updater's
                    // result shows up only if the transaction runs it before returning.
                    popularReportRepositoryImpl.realmManager.writeTransaction(new PopularReportsUpdater(objectHolder, jsonNode));
                    final List reports = (List) objectHolder.objectValue;
                    return new PopularReportNews(industryName, occupationName, reports);
                }
                default: {
                    final SetFeedSortOrderAndRefreshUseCase setFeedSortOrderAndRefreshUseCase = (SetFeedSortOrderAndRefreshUseCase) receiver;
                    final PostFeedOrder sortOrder = (PostFeedOrder) argument;
                    final Unit unit = (Unit) item;
                    final WelriNorPager pager = setFeedSortOrderAndRefreshUseCase.pager;
                    // Throws NullPointerException when the use case has no pager. Otherwise the
                    // pager goes into a PagerCallable with the sort order and the number 7,
                    // wrapped in a CallableSingle.
                    Objects.requireNonNull(pager);
                    final PagerCallable callable = new PagerCallable(pager, sortOrder, 7);
                    return new CallableSingle<>(callable);
                }
            }
        } catch (Throwable thrown) {
            // Throwables from any case, including the rethrow in case 1, pass through without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public SwitchMapper(final Object receiver, final Object argument, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown exactly as it was
        // given.
        throw (T) thrown;
    }
}
