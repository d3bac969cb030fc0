/*
 * Serializes a person mention using the base class logic, with no added behavior.
 */
package mention

import net.dorviria.domain.mention.MentionPerson

class MentionPersonSerializer : MentionPersonSerializerBase<MentionPerson>()
