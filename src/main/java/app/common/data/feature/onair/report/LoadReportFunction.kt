package app.common.data.feature.onair.report

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.common.domain.usecase.onAir.LoadEventMiniReportUseCase
import retrofit2.Response

/**
 * LoadEventMiniReportUseCase's store step: a report the server answered is stored through the use
 * case's report repository; the answer passes on for ReportErrorHandler (an error answer unchanged).
 */
class LoadReportFunction(private val useCase: LoadEventMiniReportUseCase) :
    Function<Response<JsonNode>, SingleSource<Response<JsonNode>>> {

    override fun apply(response: Response<JsonNode>): SingleSource<Response<JsonNode>> {
        val report = response.body()
        if (!response.isSuccessful || report == null) return Single.just(response)
        return Single.fromCallable {
            useCase.reportRepository.save(report)
            response
        }
    }
}
