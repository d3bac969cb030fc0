package message;

/**
 * A module of the main screen whose users cast what it holds: holds the unread message source
 * (unread.UnreadMessageSource).
 */
public final class ActivityHolder {
    public final Object source;

    public ActivityHolder(Object source) {
        this.source = source;
    }
}
