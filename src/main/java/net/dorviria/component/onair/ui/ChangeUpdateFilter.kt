/*
 * Casts a nullable update state to a titled update, returning null for null or any other state.
 */
package net.dorviria.component.onair.ui

import base.app.web.client.UpdatesClient.UpdateState
import base.app.web.client.UpdatesClient.UpdateState.TitledUpdate

object ChangeUpdateFilter : (UpdateState?) -> TitledUpdate? {
    override fun invoke(state: UpdateState?): TitledUpdate? {
        return state as? TitledUpdate
    }
}
