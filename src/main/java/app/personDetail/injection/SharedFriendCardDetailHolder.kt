/*
 * Wraps the shared friend card activity so the subcomponent receives it as one object.
 */
package app.personDetail.injection

import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity

class SharedFriendCardDetailHolder(val activity: SharedFriendCardDetailActivity)
