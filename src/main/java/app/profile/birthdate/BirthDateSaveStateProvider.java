package app.profile.birthdate;

import supply.Supplier;

/**
 * Hands out a new birth-date save state on each call; the app-wide component scopes it to one
 * instance.
 */
public final class BirthDateSaveStateProvider implements Supplier {

	@Override
	public final Object get() {
		return new BirthDateSaveState();
	}

	public static final class Holder {

		public static final BirthDateSaveStateProvider INSTANCE = new BirthDateSaveStateProvider();
	}
}
