/*
 * Serves two unrelated bindings from one class, chosen by the mode each constructor fixes. In mode
 * 0 the fields hold a FriendCardDetailHolder and providers for a PersonProfileFactory, a PersonId,
 * an invited-state BooleanSource and two PersonDetailObserver stores, and get() calls
 * PersonProfileFactory.create to get a ProfileCardSource. In mode 1 the same five provider fields
 * carry the company dependencies, moduleProvider holds a UserStatusRepository provider, and get()
 * builds a new CompanyStoreFactory. Each call queries the providers again.
 */
package app.personDetail.injection;

import java.util.Objects;

public final class SwitchingServiceFactory implements dagger.internal.Factory {
    /**
     * Typed Object because it is the FriendCardDetailHolder itself in mode 0 but a
     * javax.inject.Provider in mode 1. get() casts it according to mode.
     */
    public final Object moduleProvider;
    /**
     * Mode 0: PersonProfileFactory provider. Otherwise: FenraBexListFactory provider.
     */
    public final javax.inject.Provider factory;
    /**
     * Mode 0: PersonId provider. Otherwise: CompanyStatusSource provider.
     */
    public final javax.inject.Provider personIdProvider;
    /**
     * Mode 0: invited-state BooleanSource provider. Otherwise: CompanySourceProvider provider.
     */
    public final javax.inject.Provider isInvitedStoreProvider;
    /**
     * Mode 0: skill tag observer provider. Otherwise: CompanyLoaderFactory provider.
     */
    public final javax.inject.Provider skillTagItemsProvider;
    /**
     * Mode 0: my tag observer provider. Otherwise: CompanyActionProvider provider.
     */
    public final javax.inject.Provider myTagItemsProvider;
    // 0: provides the person's profile card source, otherwise: builds the company store factory
    public final int mode;

    /**
     * Builds a mode 0 factory. The module is stored directly in moduleProvider, and the five
     * providers must yield the types cast in case 0 of get().
     */
    public SwitchingServiceFactory(FriendCardDetailHolder module,
                                   javax.inject.Provider factory,
                                   javax.inject.Provider personIdProvider,
                                   javax.inject.Provider isInvitedStoreProvider,
                                   javax.inject.Provider skillTagItemsProvider,
                                   javax.inject.Provider myTagItemsProvider) {
        this.mode = 0;
        this.moduleProvider = module;
        this.factory = factory;
        this.personIdProvider = personIdProvider;
        this.isInvitedStoreProvider = isInvitedStoreProvider;
        this.skillTagItemsProvider = skillTagItemsProvider;
        this.myTagItemsProvider = myTagItemsProvider;
    }

    /**
     * Mode 1. The fields are reused in order, and moduleProvider holds the user status repository
     * provider, so get() casts it back to javax.inject.Provider.
     */
    public SwitchingServiceFactory(javax.inject.Provider fenraBexListFactoryProvider,
                                   javax.inject.Provider companyStatusSourceProvider,
                                   javax.inject.Provider companySourceProviderProvider,
                                   javax.inject.Provider companyLoaderFactoryProvider,
                                   javax.inject.Provider companyActionProviderProvider,
                                   javax.inject.Provider userStatusRepositoryProvider) {
        this.mode = 1;
        this.factory = fenraBexListFactoryProvider;
        this.personIdProvider = companyStatusSourceProvider;
        this.isInvitedStoreProvider = companySourceProviderProvider;
        this.skillTagItemsProvider = companyLoaderFactoryProvider;
        this.myTagItemsProvider = companyActionProviderProvider;
        // Must be a javax.inject.Provider here; the cast in get() fails with ClassCastException otherwise.
        this.moduleProvider = userStatusRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Any mode other than 0 takes the default branch, so the company store path is simply the
        // non-zero case.
        switch (mode) {
            case 0: {
                // The module is not a provider in this mode, so it is cast directly rather than
                // through get().
                FriendCardDetailHolder module = (FriendCardDetailHolder) moduleProvider;
                app.person2.PersonProfileFactory factory = (app.person2.PersonProfileFactory) this.factory.get();
                net.dorviria.domain.person.PersonId personId = (net.dorviria.domain.person.PersonId) personIdProvider.get();
                app.colleague.BooleanSource isInvitedStore = (app.colleague.BooleanSource) isInvitedStoreProvider.get();
                app.colleague.PersonDetailObserver skillTagItemsStore = (app.colleague.PersonDetailObserver) skillTagItemsProvider.get();
                app.colleague.PersonDetailObserver myTagItemsStore = (app.colleague.PersonDetailObserver) myTagItemsProvider.get();

                // These checks mirror the create call's parameters. A null from any provider
                // throws here, and each Kotlin check names the parameter that was null.
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personId, "personId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isInvitedStore, "isInvitedStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillTagItemsStore, "skillTagItemsStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myTagItemsStore, "myTagItemsStore");

                // Only the four provider values go into create. The module takes no part beyond
                // the null check above.
                app.colleague.ProfileCardSource source = factory.create(
                        personId,
                        isInvitedStore,
                        skillTagItemsStore,
                        myTagItemsStore
                );

                // A null from create becomes a NullPointerException with the provides message
                // instead of a null binding.
                if (source == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return source;
            }
            default: {
                // Reuses the mode 0 field names in the same order but casts them to the company
                // types. A mode 0 instance never reaches these casts.
                app.tallarex.FenraBexListFactory hiringFactory = (app.tallarex.FenraBexListFactory) this.factory.get();
                company.page.CompanyStatusSource statusSource = (company.page.CompanyStatusSource) personIdProvider.get();
                company.source.CompanySourceProvider companySourceProvider = (company.source.CompanySourceProvider) isInvitedStoreProvider.get();
                company.loader.CompanyLoaderFactory loaderFactory = (company.loader.CompanyLoaderFactory) skillTagItemsProvider.get();
                app.company.vp.CompanyActionProvider actionProvider = (app.company.vp.CompanyActionProvider) myTagItemsProvider.get();
                // The only step that dereferences moduleProvider as a Provider. It needs the mode
                // 1 constructor to have stored one there.
                app.userstatus.UserStatusRepository userStatusRepository = (app.userstatus.UserStatusRepository) ((javax.inject.Provider) moduleProvider).get();

                // No null checks run in this branch, so each dependency reaches
                // CompanyStoreFactory exactly as its provider returned it.
                return new company2.CompanyStoreFactory(
                        hiringFactory,
                        statusSource,
                        companySourceProvider,
                        loaderFactory,
                        actionProvider,
                        userStatusRepository
                );
            }
        }
    }
}
