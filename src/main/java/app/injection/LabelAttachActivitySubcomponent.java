/*
 * Wires the label attach screen. The constructor wraps each label provider in Memoizer.cached and
 * chains them together. The attached label store feeds the attached list, the candidate list and
 * the editing store, while the filter text feeds the filter store, the candidate list and the
 * filter updater. inject casts its argument to LabelAttachActivity and sets its two list adapters,
 * six label use cases, the attached label and filter text stores, and an action logger.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.dispatch5.ScreenStateDispatcher;
import app.inject.Memoizer;
import supply.Supplier;
import app.label.AttachedLabelList;
import app.label.AttachedLabelStore;
import app.label.CandidateLabelList;
import app.label.EditingLabelStore;
import app.label.LabelFilterText;
import app.label.LabelFilterTextStore;
import app.label.LabelFilterTextUpdater;
import app.label.injection.LabelAttachActivityModule;
import app.label.provider.AttachedLabelListProvider;
import app.label.provider.CandidateLabelListProvider;
import app.label.provider.EditingLabelProvider;
import app.label.provider.LabelFilterTextUpdaterProvider;
import app.label.usecase.AttachLabelUseCase;
import app.label.usecase.DetachLabelUseCase;
import app.label.usecase.InitializeEditingLabelUseCase;
import app.label.usecase.UpdateAttachedLabelUseCase;
import app.label.usecase.UpdateEditingLabelUseCase;
import app.label.usecase.UpdateLabelFilterTextUseCase;
import app.module.ModuleFilterProvider;
import app.module.ModuleSourceProvider;
import app.module.ModuleStoreProvider;
import app.modules.SharedModule;
import dagger.android.AndroidInjector;
import net.dorviria.component.label.ui.attach.AttachedLabelListAdapter;
import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;

/**
 * inject accepts a plain Object; anything other than a LabelAttachActivity fails the cast with
 * ClassCastException.
 */
public final class LabelAttachActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final LabelAttachActivityModule module;
    /**
     * Each supplier field is set once in the constructor, to the result of Memoizer.cached around
     * a provider built from the module.
     */
    public Supplier<AttachedLabelStore> attachedLabelStoreProvider;
    public Supplier<AttachedLabelList> attachedLabelListProvider;
    public Supplier<LabelFilterText> labelFilterTextProvider;
    public Supplier<LabelFilterTextStore> labelFilterTextStoreProvider;
    public Supplier<CandidateLabelList> candidateLabelListProvider;
    public Supplier<EditingLabelStore> editingLabelStoreProvider;
    public Supplier<LabelFilterTextUpdater> labelFilterTextUpdaterProvider;

    public LabelAttachActivitySubcomponent(AppComponent appComponent, LabelAttachActivityModule module) {
        this.appComponent = appComponent;
        this.module = module;
        // Three later providers take attachedLabelStoreProvider, so it is built first.
        // labelFilterTextProvider likewise comes before the filter store, candidate list and
        // updater providers that read it.
        this.attachedLabelStoreProvider = Memoizer.cached(new ModuleSourceProvider(module, appComponent.attachedLabelStorageProvider, 2));
        // Providers receive other suppliers, not values, but the supplier field must still be
        // assigned before it is passed, or the provider would hold null.
        attachedLabelListProvider = Memoizer.cached(new AttachedLabelListProvider(module, appComponent.attachedLabelListFactory, attachedLabelStoreProvider, 0));
        this.labelFilterTextProvider = Memoizer.cached(new ModuleStoreProvider(module, appComponent.labelFilterTextFactory, 1));
        labelFilterTextStoreProvider = Memoizer.cached(new ModuleFilterProvider(module, appComponent.labelFilterStoreFactory, labelFilterTextProvider, 2));
        candidateLabelListProvider = Memoizer.cached(new CandidateLabelListProvider(module, appComponent.candidateLabelListFactory, attachedLabelStoreProvider, labelFilterTextProvider, 0));
        editingLabelStoreProvider = Memoizer.cached(new EditingLabelProvider(module, appComponent.editingLabelFactory, attachedLabelStoreProvider, 0));
        labelFilterTextUpdaterProvider = Memoizer.cached(new LabelFilterTextUpdaterProvider(module, appComponent.labelFilterTextUpdaterFactory, labelFilterTextProvider, 0));
    }

    @Override
    public final void inject(Object instance) {
        LabelAttachActivity activity = (LabelAttachActivity) instance;
        // The activity's own injector comes from AppComponent.injectorFactory rather than from
        // this class.
        activity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        Context context = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The adapters receive their activity from module.target, cast to LabelAttachActivity, not
        // from the instance argument. A null target throws with the @Provides message.
        AttachedLabelList attachedLabelList = attachedLabelListProvider.get();
        LabelAttachActivity target = (LabelAttachActivity) this.module.target;
        Objects.requireNonNull(target, "Cannot return null from a non-@Nullable @Provides method");
        LabelFilterTextStore filterTextStore = labelFilterTextStoreProvider.get();
        activity.attachedLabelListAdapter = new AttachedLabelListAdapter(context, attachedLabelList, target, filterTextStore);
        Context candidateContext = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(candidateContext, "Cannot return null from a non-@Nullable component method");
        CandidateLabelList candidateLabelList = candidateLabelListProvider.get();
        LabelAttachActivity candidateTarget = (LabelAttachActivity) this.module.target;
        Objects.requireNonNull(candidateTarget, "Cannot return null from a non-@Nullable @Provides method");
        activity.candidateLabelListAdapter = new CandidateLabelListAdapter(candidateContext, candidateLabelList, candidateTarget);
        // Each label use case gets its own screenStateDispatcher() lookup, each null-checked. Five
        // of them call editingLabelStoreProvider.get(), so they share one editing store only if
        // the cached supplier returns the same instance each time.
        ScreenStateDispatcher attachDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(attachDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.attachLabelUseCase = new AttachLabelUseCase(attachDispatcher, editingLabelStoreProvider.get());
        ScreenStateDispatcher detachDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(detachDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.detachLabelUseCase = new DetachLabelUseCase(detachDispatcher, editingLabelStoreProvider.get());
        ScreenStateDispatcher updateEditingDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(updateEditingDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.updateEditingLabelUseCase = new UpdateEditingLabelUseCase(updateEditingDispatcher, editingLabelStoreProvider.get());
        ScreenStateDispatcher filterTextDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(filterTextDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.updateLabelFilterTextUseCase = new UpdateLabelFilterTextUseCase(filterTextDispatcher, labelFilterTextUpdaterProvider.get());
        ScreenStateDispatcher initializeDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(initializeDispatcher, "Cannot return null from a non-@Nullable component method");
        // InitializeEditingLabelUseCase and UpdateAttachedLabelUseCase each call
        // createLabelRepository separately.
        activity.initializeEditingLabelUseCase = new InitializeEditingLabelUseCase(initializeDispatcher, editingLabelStoreProvider.get(),
                AppComponent.createLabelRepository(this.appComponent));
        ScreenStateDispatcher updateAttachedDispatcher = this.appComponent.dependencies.screenStateDispatcher();
        Objects.requireNonNull(updateAttachedDispatcher, "Cannot return null from a non-@Nullable component method");
        // Also takes a person item store and the label person actions, both created by the app
        // component.
        activity.updateAttachedLabelUseCase = new UpdateAttachedLabelUseCase(updateAttachedDispatcher, this.appComponent.createPersonItemStore(),
                editingLabelStoreProvider.get(), AppComponent.createLabelRepository(this.appComponent),
                AppComponent.createLabelPersonActions(this.appComponent));
        // The attached label store goes through SharedModule.checkNotNull with the label "storage"
        // before it is stored on the activity.
        LabelAttachActivityModule module = this.module;
        AttachedLabelStore attachedLabelStore = attachedLabelStoreProvider.get();
        Objects.requireNonNull(module);
        SharedModule.checkNotNull(attachedLabelStore, "storage");
        activity.attachedLabelStore = attachedLabelStore;
        activity.labelFilterTextStore = labelFilterTextStoreProvider.get();
        activity.actionLogger = AppComponent.createActionLogger(this.appComponent);
    }
}
