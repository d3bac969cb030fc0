/*
 * Fills every injectable field of EditCardInfoActivity. The constructor keeps the app component
 * and the activity module, then runs initialize, which wraps a SessionAndMentionProvider in
 * DoubleCheck to make the editing-card store provider. Later, inject casts its argument, pulls
 * shared services from component.appComponent behind requireNonNull checks, and constructs each
 * use case anew. One store from that provider goes to the activity field and to the saver, both
 * career-date editors and the loader, so all of them read and write the same MutableValue.
 */
package app.injection;

import java.util.Objects;

import activity.ActivityModule;
import app.dispatch.PersonFavoriteUseCase;
import dagger.android.AndroidInjector;
import app.card.edit.CardEditUseCase;
import app.card.edit.CareerDateFromEditor;
import app.card.edit.CareerDateToEditor;
import app.card.edit.EditingCardInfoUpdater;
import app.card.edit.EditingCardLoader;
import app.card.edit.EditingCardSaver;
import app.image.glide.ImageLoader2;
import app.mapping2.RemoteFetchUseCase;
import core.option.Option;
import app.di.providers.SessionAndMentionProvider;
import providers.DoubleCheck;
import supply.Supplier;
import app.domain.usecase.StatusLoader;
import app.webview.MutableValue;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;

public final class EditCardInfoInjector implements AndroidInjector {
  /**
   * Source of the app-wide services; read on each inject call and never replaced.
   */
  public final AppComponent component;

  /**
   * Passed to SessionAndMentionProvider when the editing store provider is built; used only by
   * initialize.
   */
  public final ActivityModule cardInfoModule;

  /**
   * Assigned once in initialize and then read five times per inject call, so it must be non-null
   * before inject runs.
   */
  public Supplier<MutableValue<Option<EditingCardInfo>>> editingCardInfoProvider;

  public EditCardInfoInjector(AppComponent component, ActivityModule cardInfoModule) {
    this.component = component;
    this.cardInfoModule = cardInfoModule;
    // Runs in the constructor so the provider exists before any inject call; without it
    // editingCardInfoProvider stays null and inject throws NullPointerException at its first
    // get().
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Scoped so that every use case of this injector shares one editing store.
    editingCardInfoProvider =  DoubleCheck.provider(new SessionAndMentionProvider(cardInfoModule, 9));
  }

  @Override
  public final void inject(Object instance) {
    // Anything other than an EditCardInfoActivity fails here with ClassCastException, before any
    // field is written.
    EditCardInfoActivity injectInstance = (EditCardInfoActivity) instance;
    injectInstance.androidInjector = AppComponent.injectorFactory(component);
    injectInstance.editingCardInfoStore = editingCardInfoProvider.get();
    // ImageLoader2 takes ten positional arguments: nine come from component methods wrapped in
    // requireNonNull, which throws NullPointerException with the given message instead of passing
    // null on, and createPrefsStore is passed unchecked. The order must match the constructor's
    // parameters.
    injectInstance.eightImageLoader = new ImageLoader2(Objects.requireNonNull(component.appComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.imageCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), component.createPrefsStore(), Objects.requireNonNull(component.appComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.callback(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method"));
    injectInstance.actionLogger = AppComponent.actionLogger(component);
    injectInstance.deleteCardUseCase = new PersonFavoriteUseCase(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), component.createPeopleApiProvider(), Objects.requireNonNull(component.appComponent.personDaoHolder(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.personDao(), "Cannot return null from a non-@Nullable component method"));
    // This updater and the my-card use case below take different API providers, createApiProvider
    // versus createMyCardApiProvider, but share the dispatcher, database provider and card SQLite
    // data source.
    injectInstance.updateFriendCardUseCase = new EditingCardInfoUpdater(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.createApiProvider(component), Objects.requireNonNull(component.appComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.personDao(), "Cannot return null from a non-@Nullable component method"));
    // Seven arguments; the last is a StatusLoader that itself wraps a RemoteFetchUseCase built
    // from the realm provider, taltaTiaStore and the card API provider, so each inject call builds
    // this whole chain fresh.
    injectInstance.updateMyCardUseCase = new CardEditUseCase(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), component.createMyCardApiProvider(), Objects.requireNonNull(component.appComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"), AppComponent.cardStoreHolder(component), new StatusLoader(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), new RemoteFetchUseCase(Objects.requireNonNull(component.appComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"), AppComponent.taltaTiaStore(component), AppComponent.createApiProviderForCards(component))));
    // From here down, each editing use case takes its store from the same scoped provider as the
    // activity field, so a date set through one editor is seen by the saver and the loader.
    injectInstance.updateCardInfoStorageUseCase = new EditingCardSaver(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), editingCardInfoProvider.get());
    injectInstance.updateEditingCareerFromDateUseCase = new CareerDateFromEditor(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), editingCardInfoProvider.get());
    injectInstance.updateEditingCareerToDateUseCase = new CareerDateToEditor(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), editingCardInfoProvider.get());
    injectInstance.activityIntentResolver = Objects.requireNonNull(component.appComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
    injectInstance.initializeCardInfoStorageUseCase = new EditingCardLoader(Objects.requireNonNull(component.appComponent.dispatcher(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(component.appComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method"), editingCardInfoProvider.get());
  }
}
