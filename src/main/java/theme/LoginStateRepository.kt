package theme

import zb.s_2

/**
 * Source of a single login-state check that emits no value.
 */
interface LoginStateRepository {
    fun fetch(): s_2<Unit>
}
