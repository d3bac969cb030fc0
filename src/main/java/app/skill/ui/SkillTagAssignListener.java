/*
 * Assigns a skill tag to a person when a value arrives: the listener captures the use case, person
 * id and tag id at construction and, on each accept, hands that pair to the use case's
 * skillTaggingsRepository.
 */
package app.skill.ui;

import common.UnitValue;

import app.webview.ValueConsumer;

import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;

import app.deeplink.RuntimeChecks;

public final class SkillTagAssignListener implements ValueConsumer {

    public final GalriLiaUseCase useCase;

    public final PersonId personId;

    public final SkillTagID skillTagID;

    public SkillTagAssignListener(GalriLiaUseCase galriLiaUseCase, PersonId personId, SkillTagID skillTagID) {
        this.useCase = galriLiaUseCase;
        this.personId = personId;
        this.skillTagID = skillTagID;
    }

    @Override
    public final void accept(Object obj) {
        GalriLiaUseCase galriLiaUseCase = this.useCase;
        PersonId personId = this.personId;
        SkillTagID skillTagID = this.skillTagID;
        // The argument must be a UnitValue; any other type throws a ClassCastException before the
        // checks run.
        UnitValue unit = (UnitValue) obj;
        // Each captured value is checked for null before the repository call, so a null dependency
        // fails here rather than inside assign.
        RuntimeChecks.checkNotNullParameter(galriLiaUseCase, "this$0");
        RuntimeChecks.checkNotNullParameter(personId, "$personId");
        RuntimeChecks.checkNotNullParameter(skillTagID, "$skillTagID");
        galriLiaUseCase.skillTaggingsRepository.assign(personId, skillTagID);
    }
}
