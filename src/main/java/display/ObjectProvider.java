/*
 * A Supplier that returns a new DefaultDisplayState on each get call and exposes one shared
 * instance through Holder.
 */
package display;

import supply.Supplier;

public final class ObjectProvider implements Supplier {
	
	@Override
	public final Object get() {
		return new DefaultDisplayState();
	}
	
	public static final class Holder {
		
		public static final ObjectProvider INSTANCE = new ObjectProvider();
	}
}
