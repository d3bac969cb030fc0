/*
 * Wires a MyTagListFragment with its injector, a tagging item adapter, navigation intents, a label
 * delete use case and an action logger. The adapter is built from the context, a LabelTagList over
 * the base component's LabelDao, and the fragment held by the FragmentHostModule. The delete use
 * case combines a screen dispatcher with the tag API, label and label-person providers from
 * AppComponent. Required lookups are null-checked, so a missing binding fails during injection.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.dispatch5.ScreenStateDispatcher;
import app.label.LabelRemover;
import app.label.repo.LabelTagList;
import app.navigation3.NavigationIntents;
import app.sqlite.LabelDao;
import fragmenthost.FragmentHostModule;
import header.HeaderClickListener;
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter;

public final class MyTagListFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Supplies the fragment's android injector through buildInjector.
     */
    public final ActivityInjectorComponent2 tagListModule;
    /**
     * Holds the host fragment, which inject casts to MyTagListFragment and passes to the adapter.
     */
    public final FragmentHostModule fragmentModule;

    public MyTagListFragmentInjector(AppComponent component, ActivityInjectorComponent2 tagListModule, FragmentHostModule fragmentModule) {
        this.component = component;
        this.tagListModule = tagListModule;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void inject(Object obj) {
        MyTagListFragment myTagListFragment = (MyTagListFragment) obj;
        myTagListFragment.androidInjector = this.tagListModule.buildInjector();
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        HeaderClickListener headerClickListener = this.component.headerClickListener;
        LabelDao labelDao = this.component.baseComponent.getLabelDao();
        Objects.requireNonNull(labelDao, "Cannot return null from a non-@Nullable component method");
        // A new LabelTagList is created on each inject call, wrapping the DAO the base component
        // returns.
        LabelTagList labelTagList = new LabelTagList(labelDao);
        Objects.requireNonNull(headerClickListener);
        // A host fragment of another type throws ClassCastException at this cast.
        MyTagListFragment myTagListFragment2 = (MyTagListFragment) this.fragmentModule.hostFragment;
        Objects.requireNonNull(myTagListFragment2, "Cannot return null from a non-@Nullable @Provides method");
        myTagListFragment.myTaggingItemAdapter = new MyTaggingItemAdapter(context, labelTagList, myTagListFragment2);
        NavigationIntents navigationIntents = this.component.baseComponent.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        myTagListFragment.activityIntentResolver = navigationIntents;
        ScreenStateDispatcher screenStateDispatcher = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // The delete use case's dispatcher and three providers are fetched separately, and the
        // dispatcher alone is null-checked here.
        myTagListFragment.deleteLabelUseCase = new LabelRemover(screenStateDispatcher, AppComponent.provideTagApiProvider(this.component), AppComponent.provideLabelActions(this.component), AppComponent.provideLabelPersonActions(this.component));
        myTagListFragment.actionLogger = AppComponent.provideActionLogger(this.component);
    }
}
