package app.search

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

import api.client.ApiProvider
import api.client.TeamNetworkApi
import callback.JsonResultListener
import app.company.vp.TeamIdProvider
import transform.Mapper

class CompanyNetworkSearchSuggestions(
    private val apiProvider: ApiProvider<TeamNetworkApi>,
    private val companyNetworkSearchResultRepository: JsonResultListener,
    private val eightTeamTeamIdRepository: TeamIdProvider
) : Mapper<CharSequence> {

    /**
     * Each keyword change starts one search for the current team id; only the newest keyword is
     * kept under backpressure, and results are delivered back on the main thread.
     */
    override fun map(source: Observable<CharSequence>): Disposable {
        val searchResults = source
            .O(zb.a_2.LATEST)
            .l(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .e({ keyword ->
                companyNetworkSearchResultRepository.search(
                    apiProvider.get(),
                    keyword,
                    eightTeamTeamIdRepository.getValue()
                )
            }, 1, zb.f_2.s)
            .l(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // The returned subscriber is the disposable handle; disposing it stops the search stream.
        val subscriber = oc.d_2<Any>({}, {}, hc.s_2.INSTANCE)
        hc.e0_2(searchResults) { it }.n(subscriber)
        return subscriber
    }
}
