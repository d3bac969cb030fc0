/*
 * Builds one of two objects on demand from five lazily read suppliers, with switchId choosing
 * which. get() reads all five suppliers each time it runs, casts their values to the constructor's
 * parameter types and returns a new instance, so every call produces a fresh object. The create
 * factory always sets switchId to 1, which takes the default branch; switchId 0 can only be set
 * through the constructor. The suppliers must be given in the positional order each branch casts
 * them in, or get() throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.navigation3.NavigationIntents;
import app.person2.PersonIdSource;
import deeplink.EnvHolder;
import deeplink2.DeepLinkResolver;
import scan.FenbeRaDraftSlot;

/**
 * Implements supply.Supplier so it can stand in wherever a supplier of the built object is
 * expected; its fields are public and final and are set only in the constructor.
 */
public final class DependencyProvider implements supply.Supplier {
    /**
     * Any value other than 0 selects the default branch.
     */
    public final int switchId;
    public final supply.Supplier provider1;
    public final supply.Supplier provider2;
    public final supply.Supplier provider3;
    public final supply.Supplier provider4;
    public final supply.Supplier provider5;

    @Override
    public final Object get() {
        switch (switchId) {
            // Suppliers 2 and 4 are not read with get() here; each supplier is passed to ob.a_2.a
            // and that result is handed to the constructor.
            case 0: {
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) provider1.get();
                lb.a_2 quickFenbeRaStore = ob.a_2.a(provider2);
                CardScanStatusUseCase updateShouldInviteCardUseCase = (CardScanStatusUseCase) provider3.get();
                lb.a_2 photoDataRepository = ob.a_2.a(provider4);
                FenbeRaDraftSlot fenbeRaRepository = (FenbeRaDraftSlot) provider5.get();
                return new UpdateFenbeRaUseCase(dispatcher, quickFenbeRaStore, updateShouldInviteCardUseCase, photoDataRepository, fenbeRaRepository);
            }
            // Reached for every switchId other than 0, including the 1 that create always sets.
            default: {
                NavigationIntents navigationIntents = (NavigationIntents) provider1.get();
                EnvHolder envHolder = (EnvHolder) provider2.get();
                EnvironmentConfig environmentConfig = (EnvironmentConfig) provider3.get();
                PersonIdSource personIdSource = (PersonIdSource) provider4.get();
                Context context = (Context) provider5.get();
                return new DeepLinkResolver(navigationIntents, envHolder, environmentConfig, personIdSource, context);
            }
        }
    }

    /**
     * The switch id comes last, after the five suppliers, which are stored as given.
     */
    public DependencyProvider(supply.Supplier provider1, supply.Supplier provider2, supply.Supplier provider3, supply.Supplier provider4, supply.Supplier provider5, int switchId) {
        this.switchId = switchId;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Fixes switchId at 1, so objects made here always build the default-branch object.
     */
    public static DependencyProvider create(supply.Supplier provider1, supply.Supplier provider2, supply.Supplier provider3, supply.Supplier provider4, supply.Supplier provider5) {
        return new DependencyProvider(provider1, provider2, provider3, provider4, provider5, 1);
    }

}
