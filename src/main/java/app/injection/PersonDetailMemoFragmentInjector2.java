/*
 * Fills a PersonDetailMemoFragment from three sources: the app component, the parent
 * ActivityInjectorComponent3 and a StoreModule. The parent supplies the android injector,
 * navigator, image loader, backdrop use case, memo count store and, through its appModule, the
 * person id. The memo adapter is built over a person detail store and a PersonDetailParams bundle
 * assembled from these.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.actionlog.ActionLogger;
import app.di.providers.ActivityDataProvider;
import app.dispatch2.PersonDetailParams;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.injector2.PersonSearchFactory;
import app.module.StoreModule;
import app.person.detail2.PersonDetailStore;
import persondetail.PersonDetailNavigator;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;

public final class PersonDetailMemoFragmentInjector2 implements AndroidInjector {
   public final AppComponent component;
   /**
    * Parent component holding the navigator and memo count providers and the appModule the person
    * id is read from.
    */
   public final ActivityInjectorComponent3 parentModule;
   /**
    * Passed to createPersonSearch to build the person detail store.
    */
   public final StoreModule storeModule;

   public PersonDetailMemoFragmentInjector2(AppComponent component, ActivityInjectorComponent3 parentModule, StoreModule storeModule) {
      this.component = component;
      this.parentModule = parentModule;
      this.storeModule = storeModule;
   }

   @Override
   public final void inject(Object o) {
      PersonDetailMemoFragment fragment = (PersonDetailMemoFragment) o;
      fragment.androidInjector = this.parentModule.androidInjector();
      // The store is built from the module, a person search dependency from the app component and
      // the person id for this screen.
      PersonDetailStore personDetailStore = PersonSearchFactory.createPersonSearch(this.storeModule, AppComponent.providePersonSearchDependency(this.component), ActivityDataProvider.providePersonId(this.parentModule.appModule));
      Context context = this.component.dependencies.getContext();
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
      PersonDetailNavigator navigator = this.parentModule.personDetailNavigatorProvider.get();
      // The image loader is created by the parent component, not assembled here.
      ImageLoader2 imageLoader = this.parentModule.createDataDeps();
      EnvironmentConfig environmentConfig = this.component.dependencies.getEnvironmentConfig();
      Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
      ActionLogger actionLogger = AppComponent.provideActionLogger(this.component);
      // Bundle order: context, navigator, image loader, environment config, action logger; only
      // the context and config are null-checked.
      PersonDetailParams params = new PersonDetailParams(context, navigator, imageLoader, environmentConfig, actionLogger);
      fragment.personDetailMemoAdapter = new PersonDetailMemoAdapter(personDetailStore, params);
      fragment.saveBackdropStateUseCase = this.parentModule.createBackdropStateUseCase();
      fragment.personDetailMemoCountStore = this.parentModule.memoCountStoreProvider.get();
      // The person id is read again from the parent's appModule instead of reusing the value given
      // to the store.
      fragment.personId = ActivityDataProvider.providePersonId(this.parentModule.appModule);
   }
}
