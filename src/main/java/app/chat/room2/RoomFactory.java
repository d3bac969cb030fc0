/*
 * Creates a RoomMessageList for a room id, asking the holder's supplier for a RealmProvider on
 * every create call; the supplied object must be a RealmProvider, or the cast throws.
 */
package app.chat.room2;

import app.model5.RealmProvider;

import net.dorviria.domain.chat.RoomId;

public final class RoomFactory implements RoomMessageList.RoomMessageListFactory {
	
	public final ProviderHolder providers;
	
	public RoomFactory(ProviderHolder providers) {
		this.providers = providers;
	}
	
	@Override
	public final RoomMessageList create(RoomId roomId) {
		RealmProvider realmProvider = (RealmProvider)this.providers.factory.get();
		return new RoomMessageList(roomId, realmProvider);
	}
}
