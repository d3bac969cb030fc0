/*
 * Stores two preference values: a scout message state read from a JSON response, and a list of
 * person ids. In that id list, addPerson drops the id and removePerson inserts it, and clear
 * writes an empty list.
 */
package chat.members

import app.card.getIntOrDefault
import app.chat4.ChatMemberSelectionActions
import app.velroren.RequirementResponse
import app.preferences.AppPreferences
import app.preferences.SharedKey
import com.fasterxml.jackson.databind.JsonNode
import connection.ZaldaVikSaver
import net.dorviria.domain.person.PersonId

class ScoutMessageSettings(private val sharedPreferences: AppPreferences) : ChatMemberSelectionActions,
    ZaldaVikSaver {
    override fun save(jsonNode: JsonNode) {
        // A missing key gives -1, which goes through RequirementResponse.from like any other
        // value; the stored int is the mapped response's value.
        val scoutMessageState = jsonNode.getIntOrDefault("receive_scout_message", -1)
        val receiveScootMessageState = RequirementResponse.from(scoutMessageState)
        sharedPreferences.putInt(SharedKey.SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE, receiveScootMessageState.value)
    }

    override fun addPerson(person: PersonId) {
        val personIdList = sharedPreferences.getCheckRoomMembers().toMutableList()
        // Removes one occurrence; an absent id leaves the list as it was, but the list is still
        // written back.
        personIdList.remove(person.value)
        sharedPreferences.setCheckRoomMembers(personIdList.toTypedArray())
    }

    override fun removePerson(person: PersonId) {
        val personIdList = sharedPreferences.getCheckRoomMembers().toMutableList()
        // The contains check keeps ids unique, so repeated calls add the id only once.
        if (!personIdList.contains(person.value)) {
            personIdList.add(person.value)
        }
        sharedPreferences.setCheckRoomMembers(personIdList.toTypedArray())
    }

    override fun clear() {
        // Writes an empty array rather than deleting the key, so readers still find a list.
        sharedPreferences.setCheckRoomMembers(emptyList<Long>().toTypedArray())
    }
}
