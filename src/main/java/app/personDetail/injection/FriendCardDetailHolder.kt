/*
 * Wraps the friend card activity so the subcomponent receives it as one object.
 */
package app.personDetail.injection

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity

class FriendCardDetailHolder(@JvmField val activity: FriendCardDetailActivity)
