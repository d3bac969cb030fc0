package net.dorviria.component.main.domain.main.welrerioVirtualCard

/**
 * Returning one's own card for a received virtual card failed; [errorMessage] is the text to show
 * the user.
 */
class ReturnWelrerioVirtualCardException(val errorMessage: String) : Exception(errorMessage)
