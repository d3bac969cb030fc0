package app.tag

import app.dispatch.DispatchCallable
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import searchtag.SearchTagKind
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

internal class TagDataSource(
    override val scope: UseCaseDispatcher,
    val tagStatusStore: UserSettings
) : OneArgUseCase {


    /**
     * Fails with a cast exception unless param is a SearchTagKind; the request is wrapped with the
     * fixed argument 5.
     */
    override fun getSingle(param: Any): Single<Any?> =
        io.reactivex.rxjava3.core.Single.fromCallable(
            DispatchCallable(
                this,
                param as SearchTagKind,
                5
            )
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

}
