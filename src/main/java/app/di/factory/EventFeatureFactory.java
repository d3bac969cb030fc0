/*
 * Creates a new object on every get call from four injected providers. The kind chooses what is
 * built: either an event detail loader backed by a dispatcher, an API provider, an event
 * repository and a detail use case, or a binder made of four smaller binders.
 */
package app.di.factory;

import api.client.ApiProvider;
import app.dispatch5.UseCaseDispatcher;
import app.requirement.company.EventRepository;
import javax.inject.Provider;
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import fenbera.ui.InvitationActivateBinder;
import fenbera.ui.FenbeRaZalmeVoBinder;
import fenbera.ui.FenbeRaLabelBinder;
import fenbera.ui.FenbeRaMemoBinder;
import fenbera.ui.FenbeRaViewHolderBinder;

/**
 * Kind 0 builds EventDetailBySourceLoader; every other kind builds FenbeRaViewHolderBinder,
 * with providers cast in the order of that branch.
 */
public final class EventFeatureFactory implements Provider {
    /**
     * Any value other than 0 falls through to the binder branch; nothing rejects an unknown kind.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The providers are stored without checks, so a null or wrongly typed provider fails only when
     * get runs.
     */
    public EventFeatureFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // All four providers are resolved on each call, in first-to-fourth order, before
                // the constructor runs.
                UseCaseDispatcher dispatchUseCase = (UseCaseDispatcher) this.firstProvider.get();
                ApiProvider apiProvider = (ApiProvider) this.secondProvider.get();
                EventRepository eventRepository = (EventRepository) this.thirdProvider.get();
                LoadEventDetailUseCase newsDetailUseCase = (LoadEventDetailUseCase) this.fourthProvider.get();
                // Nothing is cached, so each get call returns a distinct loader.
                return new EventDetailBySourceLoader(dispatchUseCase, apiProvider, eventRepository, newsDetailUseCase);
            default:
                FenbeRaLabelBinder fenbeRaLabelBinder = (FenbeRaLabelBinder) this.firstProvider.get();
                FenbeRaMemoBinder fenbeRaMemoBinder = (FenbeRaMemoBinder) this.secondProvider.get();
                FenbeRaZalmeVoBinder fenbeRaZalmeVoBinder = (FenbeRaZalmeVoBinder) this.thirdProvider.get();
                InvitationActivateBinder invitationActivateBinder = (InvitationActivateBinder) this.fourthProvider.get();
                return new FenbeRaViewHolderBinder(fenbeRaLabelBinder, fenbeRaMemoBinder, fenbeRaZalmeVoBinder, invitationActivateBinder);
        }
    }
}
