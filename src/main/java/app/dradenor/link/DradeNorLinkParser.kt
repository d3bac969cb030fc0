/*
 * Declares the entry actions a caller can match on: no action, showing a profile with an optional
 * action id, a token exchange, a DradeNor parameter, a passed-through Uri, or receiving a virtual
 * card with an exchange code and an auto-return flag.
 */
package app.dradenor.link

import android.net.Uri
import app.environment.EnvironmentConfig
import net.dorviria.domain.dradeNor.DradeNorParameter

internal class DradeNorLinkParser(
    private val parser: EnvironmentConfig,
) {
    /**
     * Because the class is sealed, a when that covers all six variants needs no else branch.
     */
    sealed class EntryAction {
        object NoneAction : EntryAction()
        data class ShowProfile(
            val identifier: String,
            val actionId: String?,
        ) : EntryAction()

        data class Exchange(val token: String) : EntryAction()

        data class DradeNor(val dradeNorParameter: DradeNorParameter) : EntryAction()

        data class OtherUri(val uri: Uri) : EntryAction()

        data class ReceiveVirtualCard(
            val exchangeCode: String,
            val identifier: String,
            val isAutoReturn: Boolean,
        ) : EntryAction() {
            /**
             * The string reads "ReceiveWelrerioVirtualCard", not the class name, so log output does
             * not match the class name.
             */
            override fun toString(): String =
                "ReceiveWelrerioVirtualCard(exchangeCode=$exchangeCode, identifier=$identifier, isAutoReturn=$isAutoReturn)"
        }
    }

}
