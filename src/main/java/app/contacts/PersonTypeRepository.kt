package app.contacts

import core.option.Option
import zb.m_2

/**
 * Stores an optional menu type; save with an empty Option clears the choice.
 */
interface PersonTypeRepository {

    fun observe(): m_2<Option<ContactMenuType>>

    fun save(
        type: Option<ContactMenuType>
    )
}
