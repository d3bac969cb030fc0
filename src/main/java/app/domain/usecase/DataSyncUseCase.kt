package app.domain.usecase

import api.client.ApiProvider
import api.client.MyCardApi
import app.functions.Predicate2
import app.company3.CompanyFollowersLoader
import app.company3.SwitchDispatcher
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import app.person2.PersonIdRawValueRepository
import rx.SingleUtils
import app.mapping2.PersonDataLoader
import app.deeplink.ValueMapper

internal class DataSyncUseCase(
        private val dispatcher: ScreenStateDispatcher,
        private val apiProvider: ApiProvider<MyCardApi>,
        private val cardDao : PersonDao,
        private val contactDao: CardSqliteDataSource,
        private val syncRepository: CompanyFollowersLoader,
        private val profileRepository : PersonDataLoader,
        private val settingsRepository : PersonIdRawValueRepository) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * The local load is built from a query with false as its argument, and that query runs when
     * this method is called, not when the single is subscribed.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        // Runs the card fetch and the local profile load at the same time. Both must succeed
        // before the combined result goes to the switch step. The output is then mapped to a fixed
        // value.
        return SingleUtils.zip(
                apiProvider.get().fetchMyCards().I(),
                profileRepository.load(cardDao.query(false).result).I(),
                Predicate2.INSTANCE
            )
            .h(SwitchDispatcher(this, 4))
            .n(ValueMapper.ignoreFormAction)
    }
}
