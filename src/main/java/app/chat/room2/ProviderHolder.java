/*
 * Holds the Supplier that RoomFactory reads each time it creates a message list.
 */
package app.chat.room2;

import supply.Supplier;

public final class ProviderHolder {
	
	public ProviderHolder(Supplier factory) {
		this.factory = factory;
	}
	
	public final Supplier factory;
}
