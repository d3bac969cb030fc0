/*
 * Builds one of four dependencies on demand, chosen by the providerId fixed at construction: 0 a
 * BackdropStateSource, 1 a StringSource, 2 a StringResultListener, and any other id a database
 * helper. get() casts the stored module to the type its branch expects and pulls the other two
 * inputs from the factory and storage suppliers at call time. Ids 0 to 2 hand the lookup to a
 * keyed store or listener factory and reject a null result. The default branch decides whether the
 * database is encrypted and records that choice in preferences.
 */
package app.injector2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.backdrop.BackdropStateHolder;
import app.backdrop.BackdropStateSource;
import app.person2.StringSource;
import app.database.EightDatabaseHelper;
import app.database.EncryptedDatabaseHelper;
import dbencryption.EncryptionSettingsStore;
import app.personDetail.injection.FriendCardDetailHolder;
import supply.Supplier;
import store.KeyedStoreProvider;
import callback.StringListenerFactory;
import callback.StringResultListener;
import moduleholder.ActivityModuleHolder;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.domain.person.PersonId;

import scope.ActivityScopeModule;

import app.webview.MutableValue;

public final class EncryptionProviderFactory implements Supplier {
  /**
   * providerId picks the branch in get(), and module's runtime type must match that branch's cast
   * or get() throws ClassCastException.
   */
  public EncryptionProviderFactory(
      Object module, Supplier factory, Supplier storage, int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.factory = factory;
    this.storage = storage;
  }

  @Override
  public Object get() {
    switch (providerId) {
      case 0:
        return provideStateSource(
            (Intrinsics) module,
            (KeyedStoreProvider) factory.get(),
            (BackdropStateHolder) storage.get());
      case 1:
        return provideSource(
            (FriendCardDetailHolder) module,
            (KeyedStoreProvider) factory.get(),
            (PersonId) storage.get());
      case 2:
        return provideListener(
            (ActivityModuleHolder) module,
            (StringListenerFactory) factory.get(),
            (MutableValue) storage.get());
      // Any id other than 0, 1 or 2, including negative ones, lands here.
      default:
        return provideDatabaseHelper(
            (ActivityScopeModule) module,
            (Context) factory.get(),
            (EncryptionSettingsStore) storage.get());
    }
  }

  private static BackdropStateSource provideStateSource(
      Intrinsics module, KeyedStoreProvider factory, BackdropStateHolder storage) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(storage, "storage");
    // A null from the keyed store becomes a NullPointerException with this message, so no null
    // dependency is handed out.
    return Objects.requireNonNull(
        (BackdropStateSource) factory.get(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static StringSource provideSource(
      FriendCardDetailHolder module, KeyedStoreProvider factory, PersonId personId) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(personId, "personId");
    return Objects.requireNonNull(
        (StringSource) factory.get(personId), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static StringResultListener provideListener(
      ActivityModuleHolder module, StringListenerFactory factory, MutableValue storage) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(storage, "storage");
    return Objects.requireNonNull(
        factory.createListener(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static Object provideDatabaseHelper(
      ActivityScopeModule module, Context context, EncryptionSettingsStore encryptionSettingRepository) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(encryptionSettingRepository, "encryptionSettingRepository");
    // A pending request flips the last-launch state, and with no request that state is kept. With
    // a request and an encrypted last launch the result is false, giving an EightDatabaseHelper.
    // With a request and a plain last launch it is true. With no request and an encrypted last
    // launch it stays true.
    boolean toggleRequested = encryptionSettingRepository.isChangeRequested();
    boolean encrypted = true;
    if (toggleRequested) {
      if (encryptionSettingRepository.wasEncryptedAtLastLaunch()) {
        encrypted = false;
      }
    } else {
      if (toggleRequested) {
        throw new NoWhenBranchMatchedException();
      }
      encrypted = encryptionSettingRepository.wasEncryptedAtLastLaunch();
    }
    // The choice is saved with apply() before the helper is built, so the next launch reads it as
    // its last-launch state and any later request flips from there.
    encryptionSettingRepository.getPreferences().edit().putBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", encrypted).apply();
    return encrypted ? new EncryptedDatabaseHelper(context) : new EightDatabaseHelper(context);
  }

  public final int providerId;
  public final Object module;
  public final Supplier factory;
  public final Supplier storage;
}
