/*
 * Returns the NewsFragmentModule's activity as an EventDetailActivity on each get call, reading
 * the module's field again every time.
 */
package app.di.eventdetail;

import java.util.Objects;

import javax.inject.Provider;

import module.NewsFragmentModule;

import net.dorviria.component.onair.ui.EventDetailActivity;

public final class EventDetailActivityProviderAlt implements Provider {
    public final NewsFragmentModule module;

    public EventDetailActivityProviderAlt(NewsFragmentModule newsFragmentModule) {
        this.module = newsFragmentModule;
    }

    @Override
    public final Object get() {
        EventDetailActivity EventDetailActivity = (EventDetailActivity) this.module.activity;
        // A null activity throws a NullPointerException with the message below, and an activity of
        // another type has already thrown a ClassCastException on the line above.
        Objects.requireNonNull(EventDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
        return EventDetailActivity;
    }
}
