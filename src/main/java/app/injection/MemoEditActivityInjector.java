/*
 * Fills every dependency of a MemoEditActivity. It opens a memo store for the memo id held by the
 * activity module, then builds four use cases, each with its own dispatcher and data sources from
 * the core component. Finally it sets the dispatcher, the configuration, an image loader, the
 * logger and the country settings. Each brace block scopes its local variables, so the same names
 * can be reused from block to block.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import activitymodule.ActivityModule;
import api.client.ApiProvider;
import api.client.PeopleApi;
import dagger.android.AndroidInjector;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import image.EightImageLoader;
import app.keystore.KeyPackageSource;
import app.person4.MemoWithPhotoCreator;
import app.person4.PersonMemoSource;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import memostore.MemoStoreFactory;
import app.zalmevo.MemoTag;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.domain.memo.MemoId;
import scan.MemoDraftSlot;
import scan.MemoDraftStore;
import app.dispatch.MemoDraftSaveUseCase;
import app.dispatch.PostImageTextUseCase;

@SuppressWarnings("unused")
public final class MemoEditActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public final ActivityModule activityModule;

    public MemoEditActivityInjector(AppComponent appComponent, ActivityModule activityModule) {
        this.component = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void inject(Object instance) {
        MemoEditActivity activity = (MemoEditActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        {
            ActivityModule module = activityModule;
            MemoTag factory = AppComponent.memoTag(this.component);
            // The memo id is read from the module's activity, not from the instance being
            // injected, and is passed on without a null check.
            MemoId memoId = ((MemoEditActivity) this.activityModule.activity).getMemoId$component_person_detail_eightRelease();
            Objects.requireNonNull(module);
            // The MemoTag from the component is cast to MemoStoreFactory; if it is any other type
            // this throws ClassCastException before any later field is set.
            activity.memoStore = ((MemoStoreFactory) factory).create(memoId);
        }
        // The draft store is fetched once here for the activity and again below for
        // PostImageTextUseCase, each through its own call to memoDraftStore.
        activity.repository = AppComponent.memoDraftStore(this.component);
        {
            // Builds the create-memo use case; the eight arguments go to the constructor by
            // position, from the dispatcher through to the SQLite card data source.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            ApiProvider<PeopleApi> peopleApiProvider = this.component.peopleApiProvider();
            Context context = Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            KeyPackageSource cardSource = Objects.requireNonNull(this.component.coreComponent.countryDependentSettings(), "Cannot return null from a non-@Nullable component method");
            MemoStore memoStore = Objects.requireNonNull(this.component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method");
            ZalmeVoDao zalmeVoDao = Objects.requireNonNull(this.component.coreComponent.zalmeVoDao(), "Cannot return null from a non-@Nullable component method");
            DatabaseProvider databaseProvider = Objects.requireNonNull(this.component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method");
            CardSqliteDataSource sqliteDataSource = Objects.requireNonNull(this.component.coreComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method");
            activity.createMemoUseCase = new MemoWithPhotoCreator(dispatcher, peopleApiProvider, context, cardSource, memoStore, zalmeVoDao, databaseProvider, sqliteDataSource);
        }
        {
            // The update use case takes a subset of the create case's sources: the dispatcher, the
            // people API, the memo store, the database provider and the card data source.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            ApiProvider<PeopleApi> people = this.component.peopleApiProvider();
            MemoStore store = Objects.requireNonNull(this.component.coreComponent.memoStore(), "Cannot return null from a non-@Nullable component method");
            DatabaseProvider databaseProvider = Objects.requireNonNull(this.component.coreComponent.databaseProvider(), "Cannot return null from a non-@Nullable component method");
            CardSqliteDataSource sqliteDataSource = Objects.requireNonNull(this.component.coreComponent.cardSqliteDataSource(), "Cannot return null from a non-@Nullable component method");
            activity.updateMemoUseCase = new PersonMemoSource(dispatcher, people, store, databaseProvider, sqliteDataSource);
        }
        {
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            // The draft-save use case needs only a dispatcher and the draft slot from the
            // AppComponent.
            MemoDraftSlot memoDraftSlot = AppComponent.memoDraftSlot(this.component);
            activity.updateFenbeRaMemoUseCase = new MemoDraftSaveUseCase(dispatcher, memoDraftSlot);
        }
        {
            // Builds the image-text posting use case from the dispatcher, the context, the draft
            // store, the country settings and the memo API provider.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            Context ctx = Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            MemoDraftStore memoDraftStore = AppComponent.memoDraftStore(this.component);
            KeyPackageSource cardSourceAlt = Objects.requireNonNull(this.component.coreComponent.countryDependentSettings(), "Cannot return null from a non-@Nullable component method");
            ApiProvider memoApiProvider = AppComponent.memoApiProvider(this.component);
            activity.createFenbeRaZalmeVoUseCase = new PostImageTextUseCase(dispatcher, ctx, memoDraftStore, cardSourceAlt, memoApiProvider);
        }
        activity.useCaseDispatcher = Objects.requireNonNull(this.component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        activity.environmentConfiguration = Objects.requireNonNull(this.component.coreComponent.environmentConfiguration(), "Cannot return null from a non-@Nullable component method");
        // Built inline from the same ten sources, in the same order, as
        // LabelDetailActivitySubcomponent.createEightImageLoader; a null from any of the nine
        // checked core-component values throws with the given message.
        activity.eightImageLoader = new EightImageLoader(
                Objects.requireNonNull(this.component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                this.component.createPrefsStore(),
                Objects.requireNonNull(this.component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.environmentConfiguration(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.callback(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.component.coreComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method")
        );
        activity.actionLogger = AppComponent.actionLogger(this.component);
        // countryDependentSettings is requested again here, separately from the two use-case
        // blocks that also received it.
        activity.countryDependentSettings = Objects.requireNonNull(this.component.coreComponent.countryDependentSettings(), "Cannot return null from a non-@Nullable component method");
    }
}
