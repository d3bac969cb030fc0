package app.account.link

import api.client.ApiProvider
import api.client.SocialAccountApi
import app.company4.DeleteSocialAccountAction
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.userstatus.SocialAccount
import app.webview.RequestDelayer
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.sqlite.PersonDao

class ProviderAccountRemover constructor(val source: ScreenStateDispatcher,
                               private val apiProvider: ApiProvider<SocialAccountApi>,
                               val dbClient: PersonDao,
                               private val completionWrapper: RequestDelayer
) : OneArgUseCase<SocialAccount, Unit>{
    override val scope: ScreenStateDispatcher get() {
        return source
    }

    override fun getSingle(account: SocialAccount): Single<Unit> {
        // Any API or post-delete failure is passed on to the caller as an error, so callers
        // see success only when the account was deleted.
        return RequestDelayer.delayed(completionWrapper, apiProvider
                .get()
                .deleteSocialAccount(account.id).toSingleDefault(Unit)
                .flatMap(DeleteSocialAccountAction(account, this)))
    }
}
