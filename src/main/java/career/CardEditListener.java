package career;

/**
 * A module of the main screen whose users cast what it holds: the context and the user settings
 * (user.settings.UserSettings) that decide whether the career tab description is shown.
 */
public final class CardEditListener {
    public final Object settings;
    public final Object context;

    public CardEditListener(Object settings, Object context) {
        this.settings = settings;
        this.context = context;
    }
}
