/*
 * Immutable value holding one person's id, share scope and display profile fields, plus a linked
 * flag.
 */
package melbebex

import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

data class MelbeBexBasic(
    val personId: PersonId,
    val personKind: ShareScope,
    val name: String,
    val photoURL: String,
    val company: String,
    val department: String,
    val title: String,
    val isLinked: Boolean
)
