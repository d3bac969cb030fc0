/*
 * Turns each server-maintenance, no-connection or server-error callback into a string resource id
 * on toastMessages. Since that is a PublishRelay, only subscribers present at the moment of
 * emission receive the id.
 */
package app.webview

import callback2.Callback
import com.jakewharton.rxrelay3.PublishRelay
import net.eightapp.R

class ErrorToastNotifier : Callback {

  val toastMessages: PublishRelay<Int> = PublishRelay.create()

  override fun onServerMaintenance() {
    toastMessages.accept(R.string.v8_toast_error_server_maintenance_string)
  }

  override fun onNoInternetConnection() {
    toastMessages.accept(R.string.v8_common_error_no_internet_connection)
  }

  override fun onServerError() {
    toastMessages.accept(R.string.v8_toast_error_server_error_string)
  }
}
