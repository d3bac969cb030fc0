/*
 * Builds one of two values on each get call, chosen by kind: kind 0 creates an
 * EventDetailViewModel from a NewsFragmentModule whose activity is an EventDetailActivity, and any
 * other kind looks up a CardIdSource for a person. The source object, the two providers and the
 * kind must match the branch, because every value is cast without a type check.
 */
package app.di.eventdetail;

import app.requirement.company.EventDetailDependencies;
import app.requirement.company.EventDetailViewModel;
import app.personDetail.injection.FriendCardDetailHolder;
import store.KeyedStoreProvider;
import app.person2.CardIdSource;
import app.webview.ValueSource;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import module.NewsFragmentModule;

import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.onAir.detail.EventDetailViewType;
import net.dorviria.domain.person.PersonId;

public final class EventDetailScopedProvider implements Provider {
    /**
     * Selects the branch in get: 0 builds the view model, and any other value does the
     * CardIdSource lookup.
     */
    public final int kind;
    /**
     * Holds a NewsFragmentModule for kind 0, whose activity supplies the event id and view type,
     * or a FriendCardDetailHolder otherwise, which get only null-checks.
     */
    public final Object source;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public EventDetailScopedProvider(Object obj, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.source = obj;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                NewsFragmentModule newsFragmentModule = (NewsFragmentModule) this.source;
                // Both providers are queried before the module is null-checked, so a null source
                // still runs their get calls first.
                EventDetailDependencies eventDetailDependencies = (EventDetailDependencies) this.firstProvider.get();
                ValueSource valueSource = (ValueSource) this.secondProvider.get();
                Objects.requireNonNull(newsFragmentModule);
                Intrinsics.checkNotNullParameter(eventDetailDependencies, "factory");
                Intrinsics.checkNotNullParameter(valueSource, "store");
                // The event id and view type are read from the activity when get runs; the cast
                // throws a ClassCastException if the module holds another activity type.
                EventId eventId$component_onair_eightRelease = ((EventDetailActivity) newsFragmentModule.activity).getEventId$component_onair_eightRelease();
                EventDetailViewType viewType$component_onair_eightRelease = ((EventDetailActivity) newsFragmentModule.activity).getViewType$component_onair_eightRelease();
                Intrinsics.checkNotNullParameter(eventId$component_onair_eightRelease, "eventId");
                Intrinsics.checkNotNullParameter(viewType$component_onair_eightRelease, "viewType");
                return new EventDetailViewModel(eventId$component_onair_eightRelease, eventDetailDependencies.eventRepository, viewType$component_onair_eightRelease, valueSource, eventDetailDependencies.applicationFlagRepository);
            default:
                FriendCardDetailHolder friendCardDetailHolder = (FriendCardDetailHolder) this.source;
                KeyedStoreProvider keyedStoreProvider = (KeyedStoreProvider) this.firstProvider.get();
                PersonId personId = (PersonId) this.secondProvider.get();
                Objects.requireNonNull(friendCardDetailHolder);
                Intrinsics.checkNotNullParameter(keyedStoreProvider, "factory");
                Intrinsics.checkNotNullParameter(personId, "personId");
                // The person id from the second provider is the key into the keyed store, and a
                // null result fails with the message below instead of being returned.
                CardIdSource cardIdSource = (CardIdSource) keyedStoreProvider.get(personId);
                Objects.requireNonNull(cardIdSource, "Cannot return null from a non-@Nullable @Provides method");
                return cardIdSource;
        }
    }
}
