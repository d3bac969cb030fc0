package event;

/**
 * The module of the event detail screen's subcomponent: holds the screen (EventDetailActivity),
 * which its providers hand out as the activity binding.
 */
public final class EventDetailModule {
    public final Object activity;

    public EventDetailModule(Object activity) {
        this.activity = activity;
    }
}
