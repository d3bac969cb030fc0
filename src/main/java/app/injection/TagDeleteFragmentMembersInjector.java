/*
 * Field injector for TagDeleteFragment. inject casts the target and sets androidInjector from the
 * held FriendCardDetailComponent rather than from the AppComponent. It then builds two use cases,
 * each with its own null-checked dispatcher from the AppComponent's core component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import label.DetachLabelFromPersonUseCase;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
import app.listeners.PersonSkillHost;

public final class TagDeleteFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Parent component for this fragment. Its activityInjector() supplies the fragment's
     * androidInjector.
     */
    public final FriendCardDetailComponent fragmentModule;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException here.
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) obj;
        tagDeleteFragment.androidInjector = this.fragmentModule.activityInjector();
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // PersonSkillHost combines the dispatcher, peopleApi() and the skill tag repository from
        // its provider. Neither of the last two is null-checked.
        tagDeleteFragment.deleteGalriLiaListUseCase = new PersonSkillHost(dispatcher, this.component.peopleApi(), this.component.personSkillTagRepositoryProvider.get());
        ScreenStateDispatcher dispatcher2 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        // A second dispatcher is fetched and checked for the label use case instead of reusing the
        // first.
        tagDeleteFragment.detachLabelFromPersonUseCase = new DetachLabelFromPersonUseCase(dispatcher2, AppComponent.labelApi(this.component), AppComponent.labelPersonActions(this.component));
    }

    public TagDeleteFragmentMembersInjector(AppComponent appComponent, FriendCardDetailComponent friendCardDetailComponent) {
        this.component = appComponent;
        this.fragmentModule = friendCardDetailComponent;
    }
}
