/*
 * Reads the title from a titled update's inner update, for use as a reactive mapping function.
 */
package net.dorviria.component.onair.ui

import base.app.web.client.UpdatesClient.UpdateState.TitledUpdate
import io.reactivex.rxjava3.functions.Function

object TitleExtractor : Function<TitledUpdate, String> {
    override fun apply(update: TitledUpdate): String {
        return update.update.title
    }
}
