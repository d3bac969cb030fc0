/*
 * Maps a use-case error to a string resource, giving the two QR exchange failures their own
 * messages and every other throwable the connection error.
 */
package net.dorviria.common.ui.fragments

import net.eightapp.R
import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException
import app.dispatch5.UseCase

fun interface QRCodeScanErrorMessage : (UseCase.UseCaseEvent.Error) -> Int {
  /**
   * The companion object implements the interface, so the type name itself works as the default
   * mapper.
   */
  companion object : QRCodeScanErrorMessage {
    override fun invoke(error: UseCase.UseCaseEvent.Error): Int =
      when (error.throwable) {
        OnlineExchangeException.MyQrCode -> R.string.online_card_exchange_error_my_qr_code
        OnlineExchangeException.InvalidQrCode -> R.string.online_card_exchange_error_invalid_qr_code
        else -> R.string.common_connection_error_message
      }
  }

}
