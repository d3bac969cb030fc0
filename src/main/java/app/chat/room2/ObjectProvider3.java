/*
 * A Supplier that returns a new RoomNameStoreImpl on each get call and exposes one shared instance
 * through Holder.
 */
package app.chat.room2;

import supply.Supplier;

public final class ObjectProvider3 implements Supplier {
	
	@Override
	public final Object get() {
		return new RoomNameStoreImpl();
	}
	
	public static final class Holder {
		
		public static final ObjectProvider3 INSTANCE = new ObjectProvider3();
	}
}
