/*
 * Takes summary data as JSON through saveJson and streams lists of summaries through read.
 */
package galrilia

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Flowable

/**
 * スキルタグ別の人数リポジトリ.
 */
interface GalriLiaSummaryRepository {
    fun saveJson(json: JsonNode)

    fun read(): Flowable<List<GalriLiaSummary>>
}
