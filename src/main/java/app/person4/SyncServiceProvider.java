/*
 * Supplies a PersonDetailSyncer from nine suppliers, one for each dependency. The suppliers are
 * held unresolved and called only inside get(), each once per call, in constructor parameter
 * order. Each get() constructs a new PersonDetailSyncer. Whether its dependencies are shared with
 * earlier results depends on what the suppliers return.
 */
package app.person4;

import supply.Supplier;

import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;

import api.client.ApiProvider;
import api.client.PeopleApi;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.persons2.PersonPhotoUseCase;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.PersonLabelStore;

public final class SyncServiceProvider implements Supplier {
    public final Supplier<ScreenStateDispatcher> mainScheduler;
    public final Supplier<ApiProvider<PeopleApi>> peopleApi;
    public final Supplier<DatabaseProvider> databaseProvider;
    public final Supplier<CardSqliteDataSource> cardDao;
    public final Supplier<PersonDao> personDao;
    public final Supplier<MemoStore> memoDao;
    public final Supplier<PersonLabelStore> labelMemoMapDao;
    public final Supplier<ZalmeVoDao> zalmeVoDao;
    public final Supplier<PersonPhotoUseCase> personPhotoUseCase;

    /**
     * Suppliers are stored without null checks. A null supplier shows up only as a
     * NullPointerException when get() dereferences it.
     */
    public SyncServiceProvider(Supplier<ScreenStateDispatcher> mainScheduler, Supplier<ApiProvider<PeopleApi>> peopleApi, Supplier<DatabaseProvider> databaseProvider, Supplier<CardSqliteDataSource> cardDao, Supplier<PersonDao> personDao, Supplier<MemoStore> memoDao, Supplier<PersonLabelStore> labelMemoMapDao, Supplier<ZalmeVoDao> zalmeVoDao, Supplier<PersonPhotoUseCase> personPhotoUseCase) {
        this.mainScheduler = mainScheduler;
        this.peopleApi = peopleApi;
        this.databaseProvider = databaseProvider;
        this.cardDao = cardDao;
        this.personDao = personDao;
        this.memoDao = memoDao;
        this.labelMemoMapDao = labelMemoMapDao;
        this.zalmeVoDao = zalmeVoDao;
        this.personPhotoUseCase = personPhotoUseCase;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so calling get() twice calls every supplier twice and yields two
        // syncers.
        return new PersonDetailSyncer(this.mainScheduler.get(), this.peopleApi.get(), this.databaseProvider.get(), this.cardDao.get(), this.personDao.get(), this.memoDao.get(), this.labelMemoMapDao.get(), this.zalmeVoDao.get(), this.personPhotoUseCase.get());
    }

    /**
     * A static equivalent of the constructor, taking the same nine suppliers in the same order.
     */
    public static SyncServiceProvider create(Supplier<ScreenStateDispatcher> mainScheduler, Supplier<ApiProvider<PeopleApi>> peopleApi, Supplier<DatabaseProvider> databaseProvider, Supplier<CardSqliteDataSource> cardDao, Supplier<PersonDao> personDao, Supplier<MemoStore> memoDao, Supplier<PersonLabelStore> labelMemoMapDao, Supplier<ZalmeVoDao> zalmeVoDao, Supplier<PersonPhotoUseCase> personPhotoUseCase) {
        return new SyncServiceProvider(mainScheduler, peopleApi, databaseProvider, cardDao, personDao, memoDao, labelMemoMapDao, zalmeVoDao, personPhotoUseCase);
    }
}
