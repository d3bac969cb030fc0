/*
 * Parses a network payload into one SkillTaggedPeople snapshot held in a MutableValue and streams
 * it to readers. Each saveJson replaces the snapshot whole. read emits the current snapshot and
 * every later replacement. Both counts come from their own payload fields as given, not from the
 * list sizes.
 */
package app.mapping

import app.card.getArray
import app.card.getInt
import app.card.getLong
import app.card.getObject
import app.card.getString
import app.model4.ShareScope
import app.rx.dispatch.mapNotNull
import app.webview.MutableValue
import com.fasterxml.jackson.databind.JsonNode
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.domain.person.PersonId
import melbebex.MelbeBexBasic
import galrilia.CollaboratablePerson
import galrilia.SkillTaggedPeople
import galrilia.SkillTaggedPeopleRepository
import io.reactivex.rxjava3.core.Flowable

class NetworkPeopleSource :
    SkillTaggedPeopleRepository {
    private val state = MutableValue<Option<SkillTaggedPeople>>(None)

    override fun saveJson(jsonNode: JsonNode) {
        val myNetworkPeopleCount = jsonNode.getInt("my_network_people_count")
        // Only the person_id of each my_network_people entry is kept.
        val myNetworkPeople = jsonNode.getArray("my_network_people").map {
            val person = it.getObject("person")
            val personId = person.getLong("person_id")
            PersonId(personId)
        }
        val collaboratablePeopleCount = jsonNode.getInt("collaboratable_people_count")
        val collaboratablePeople = jsonNode.getArray("collaboratable_people").map {
            val mutualAcquaintanceCount = it.getInt("mutual_acquaintance_count")
            val personKindInt = it.getInt("person_kind")
            val person = it.getObject("person")
            val personId = person.getLong("person_id")
            val photoUrl = person.getString("photo_url")
            val personName = person.getString("name")
            val personCompany = person.getString("company")
            val personDepartment = person.getString("department")
            val personTitle = person.getString("title")
            // person_kind is read as an integer and turned into a ShareScope by fromValue.
            val personKind = ShareScope.fromValue(personKindInt)
            // The last MelbeBexBasic argument is the literal false here, whatever the payload
            // holds.
            CollaboratablePerson(
                MelbeBexBasic(
                    PersonId(personId),
                    personKind,
                    personName,
                    photoUrl,
                    personCompany,
                    personDepartment,
                    personTitle,
                    false
                ),
                mutualAcquaintanceCount
            )

        }
        // Wrapping in Some is what makes the snapshot visible to read.
        state.accept(
            Some(
                SkillTaggedPeople(
                    myNetworkPeopleCount,
                    myNetworkPeople,
                    collaboratablePeopleCount,
                    collaboratablePeople
                )
            )
        )
    }

    override fun read(): Flowable<SkillTaggedPeople> {
        // The current value is emitted first. mapNotNull with getOrNull drops the initial None, so
        // a subscriber that arrives before any save waits for the first payload.
        return state.observeChanges()
            .startWithItem(state.getValue()).mapNotNull { it.getOrNull() }
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}
