package component;

import net.dorviria.domain.person.PersonId;

/**
 * The module of a person screen's subcomponent (ProfileCardDetailActivity, LabellingPeopleSelectActivity,
 * ShareQRCodeOrUrlMenuFragment, ...): holds the screen (as activity and as host) and, for the
 * screens of one person, that person's id.
 */
public final class ActivityComponent {
    public final Object activity;
    public final Object host;
    public final PersonId personId;

    public ActivityComponent(Object activity) {
        this(activity, null);
    }

    public ActivityComponent(Object activity, PersonId personId) {
        this.activity = activity;
        this.host = activity;
        this.personId = personId;
    }

    public PersonId getPersonId() {
        return personId;
    }
}
