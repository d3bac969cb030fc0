package counter;

import supply.Supplier;

/**
 * Hands out a new counter on each call; the app-wide component scopes it to one instance.
 */
public final class CounterProvider implements Supplier {

	@Override
	public final Object get() {
		return new OneCounter();
	}

	public static final class Holder {

		public static final CounterProvider INSTANCE = new CounterProvider();
	}
}
