/*
 * Hands out the activity stored in a NewsFragmentModule, cast to EventDetailActivity, on each get
 * call; nothing is cached.
 */
package app.di.eventdetail;

import java.util.Objects;

import javax.inject.Provider;

import module.NewsFragmentModule;

import net.dorviria.component.onair.ui.EventDetailActivity;

public final class EventDetailActivityProvider implements Provider {
    public final NewsFragmentModule module;

    public EventDetailActivityProvider(NewsFragmentModule newsFragmentModule) {
        this.module = newsFragmentModule;
    }

    @Override
    public final Object get() {
        EventDetailActivity EventDetailModule = (EventDetailActivity) this.module.activity;
        // A null activity fails here with a NullPointerException instead of reaching the injector,
        // and any other activity type has already failed the cast above.
        Objects.requireNonNull(EventDetailModule, "Cannot return null from a non-@Nullable @Provides method");
        return EventDetailModule;
    }
}
