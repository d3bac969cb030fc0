/*
 * A Supplier that returns a new RoomStatusMap on each get call and exposes one shared instance
 * through Holder.
 */
package app.chat.room2;

import supply.Supplier;

public final class ObjectProvider2 implements Supplier {
	
	@Override
	public final Object get() {
		return new RoomStatusMap();
	}
	
	public static final class Holder {
		
		public static final ObjectProvider2 INSTANCE = new ObjectProvider2();
	}
}
