/*
 * Three singleton online exchange failures, sealed so that a when over them is exhaustive.
 */
package net.dorviria.common.domain.usecase.onlineExchange

sealed class OnlineExchangeException : Exception() {
    object MyQrCode : OnlineExchangeException()
    object InvalidQrCode : OnlineExchangeException()
    object Other : OnlineExchangeException()
}
