package scan

import javax.inject.Inject

/**
 * The registered friend cards as SendFriendCardWorker sees them. The worker receives one by
 * injection and calls nothing on it yet: registration, the local copy of the new card and the
 * removal of its photo all go through SendFriendCardUseCase.
 */
class FriendCardRepository @Inject constructor()
