package scan

import javax.inject.Inject

/**
 * The friend cards waiting to be registered, as SendFriendCardWorker sees them. The worker receives
 * one by injection and calls nothing on it yet: each card's input comes with the work request
 * (FriendExchangeCardFacade) and the PHOTODATA row.
 */
class FriendCardForRegistration @Inject constructor()
