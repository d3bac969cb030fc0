/*
 * Toggles between two view groups: apply gives the footer's container and detailButton !bool and
 * the content container bool through ViewUtils.setVisible.
 */
package ui.style

import app.post.view.AdsFooter
import app.post.view.ContentContainer
import app.view.ViewUtils

interface ViewStates {
    val styles: AdsFooter
    val colors: ContentContainer

    fun apply(bool: Boolean) {
        styles.apply {
            ViewUtils.setVisible(container, !bool)
            ViewUtils.setVisible(detailButton, !bool)
        }

        colors.apply {
            ViewUtils.setVisible(container, bool)
        }
    }
}
