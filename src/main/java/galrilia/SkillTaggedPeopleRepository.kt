/*
 * Accepts JSON and streams people snapshots, which the tab, list and row stores each read.
 */
package galrilia

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Flowable

/**
 * スキルタグ付人物のリポジトリ.
 */
interface SkillTaggedPeopleRepository {
    fun saveJson(json: JsonNode)

    fun read(): Flowable<SkillTaggedPeople>
}
