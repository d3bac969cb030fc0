/*
 * Exposes a raw person id both as a plain Long and as an Option from findValue.
 */
package app.person2

import core.option.Option

interface PersonIdRawValueRepository {
    val value: Long
    fun findValue(): Option<Long>
}
