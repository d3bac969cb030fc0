/*
 * Declares three handlers for server maintenance, missing connectivity and server errors.
 */
package callback2

interface Callback {
  fun onServerMaintenance()
  fun onNoInternetConnection()
  fun onServerError()
}
