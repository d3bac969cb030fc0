/*
 * Holds an AppComponent reference, set once in the constructor, for a subclass of
 * EditingOtherSkillTagListActivityInjector.
 */
package app.injection;

import app.personDetail.injection.EditingOtherSkillTagListActivityInjector;

public final class ParentComponentHolder extends EditingOtherSkillTagListActivityInjector {

    public final AppComponent appComponent;

    public ParentComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
