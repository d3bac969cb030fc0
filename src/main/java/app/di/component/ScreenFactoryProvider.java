/*
 * Builds one of four screen-scoped objects chosen by kind, from an owner module and three
 * suppliers whose expected types differ by kind. Kind 0 gives a company page items flow, kind 1 a
 * WelriNorNavigator, kind 2 a person detail observer, and any other kind a QuickFenbeRaSource.
 * Each get call pulls all three suppliers before checking any of them, so a supplier of the wrong
 * type fails with ClassCastException before any null check runs. Nothing is cached, so every get
 * calls the factories or constructors again.
 */
package app.di.component;

import app.career.navigation.WelriNorNavigator;
import app.colleague.PersonDetailObserver;
import app.colleague.PersonDetailObserverFactory;
import app.di.factory.EventDetailBySourceLoader;
import app.di.factory.EventDetailWithPersonLoader;
import app.di.module.ActivityModule;
import app.di.scope.ActivityScopeModule;
import app.friendcard.OcrScanCardList;
import app.friendcard.FenbeRaStatusFactory;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.premium.PremiumStatusSource;
import app.premium.PremiumStatusStoreFactory;
import app.view.ReleaseFeatureGate;
import company.page.CompanyPageItemsFlow;
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.person.PersonId;
import scan.QuickFenbeRaSource;
import store.DoubleKeyedStoreProvider;
import supply.Supplier;

import java.util.Objects;

public final class ScreenFactoryProvider implements Supplier {
    /**
     * Cast per kind: CompanyDetailActivityHolder for 0, ActivityModule for 1, and
     * ActivityScopeModule for 2 and all other kinds. Only in kind 1 is anything read from it; the
     * other kinds only check it for null.
     */
    public final Object owner;
    /**
     * Fixed at construction. Values 0 to 2 select a specific branch, and every other value,
     * negatives included, selects the QuickFenbeRaSource branch.
     */
    public final int kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;

    public ScreenFactoryProvider(Object owner, Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Wraps the realm provider in an OcrScanCardList, together with a premium status store created
     * for the PERSON_DAO source and the status factory. Because it is static, it can be called
     * without a provider instance, and the default branch of get delegates here.
     */
    public static QuickFenbeRaSource provideFenbeRaSource(ActivityScopeModule module, RealmProvider realmManager, PremiumStatusStoreFactory premiumStatusStoreFactory, FenbeRaStatusFactory fenbeRaStatusFactory) {
        Objects.requireNonNull(module);
        sd.j_2.x(realmManager, "realmManager");
        sd.j_2.x(premiumStatusStoreFactory, "premiumStatusStoreFactory");
        sd.j_2.x(fenbeRaStatusFactory, "fenbeRaStatusFactory");
        return new OcrScanCardList(realmManager, premiumStatusStoreFactory.create(PremiumStatusSource.PERSON_DAO), fenbeRaStatusFactory);
    }

    @Override
    public final Object get() {
        switch(this.kind) {
        case 0: {
            CompanyDetailActivityHolder companyDetailActivityHolder = (CompanyDetailActivityHolder)this.owner;
            // The suppliers are read in the order first, second, third, matching the constructor's
            // argument order.
            DoubleKeyedStoreProvider factory = (DoubleKeyedStoreProvider)this.firstProvider.get();
            CompanyId companyId = (CompanyId)this.secondProvider.get();
            ReleaseFeatureGate feature = (ReleaseFeatureGate)this.thirdProvider.get();
            Objects.requireNonNull(companyDetailActivityHolder);
            sd.j_2.x(factory, "factory");
            sd.j_2.x(companyId, "companyId");
            sd.j_2.x(feature, "feature");
            feature.isEnabled();
            // The store is requested with the company id and Boolean.FALSE, and the result is cast
            // to CompanyPageItemsFlow, so a factory producing another type fails here.
            CompanyPageItemsFlow items = (CompanyPageItemsFlow)factory.create(companyId, Boolean.FALSE);
            Objects.requireNonNull(items, "Cannot return null from a non-@Nullable @Provides method");
            return items;
        }
        case 1: {
            ActivityModule activityModule = (ActivityModule)this.owner;
            // The two loaders go to the navigator as source loader and then person loader, in the
            // same order as the suppliers.
            NavigationIntents activityIntentResolver = (NavigationIntents)this.firstProvider.get();
            EventDetailBySourceLoader setRemindEventUseCase = (EventDetailBySourceLoader)this.secondProvider.get();
            EventDetailWithPersonLoader deleteRemindEventUseCase = (EventDetailWithPersonLoader)this.thirdProvider.get();
            Objects.requireNonNull(activityModule);
            sd.j_2.x(activityIntentResolver, "activityIntentResolver");
            sd.j_2.x(setRemindEventUseCase, "setRemindEventUseCase");
            sd.j_2.x(deleteRemindEventUseCase, "deleteRemindEventUseCase");
            // The owner's instance must be a WelriNorContentsFragment; the same fragment also
            // supplies the tab kind.
            WelriNorContentsFragment fragment = (WelriNorContentsFragment)activityModule.instance;
            return new WelriNorNavigator(fragment, activityIntentResolver, setRemindEventUseCase, deleteRemindEventUseCase, fragment.getWelriNorKind());
        }
        case 2: {
            ActivityScopeModule activityScopeModule = (ActivityScopeModule)this.owner;
            // Must be a PersonDetailObserverFactory, although only its DoubleKeyedStoreProvider
            // create method is used.
            DoubleKeyedStoreProvider factory = (PersonDetailObserverFactory)this.firstProvider.get();
            ReadOnlyBooleanFlow showAllStore = (ReadOnlyBooleanFlow)this.secondProvider.get();
            PersonId personId = (PersonId)this.thirdProvider.get();
            Objects.requireNonNull(activityScopeModule);
            sd.j_2.x(factory, "factory");
            sd.j_2.x(showAllStore, "showAllStore");
            sd.j_2.x(personId, "personId");
            // Unlike kind 0, the second argument is the show-all store rather than a fixed flag,
            // and the person id comes first.
            PersonDetailObserver observer = (PersonDetailObserver)factory.create(personId, showAllStore);
            Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable @Provides method");
            return observer;
        }
        default:
            // Reached by kind 3 and by any kind outside 0 to 2; the owner must then be an
            // ActivityScopeModule.
            return provideFenbeRaSource((ActivityScopeModule)this.owner, (RealmProvider)this.firstProvider.get(), (PremiumStatusStoreFactory)this.secondProvider.get(), (FenbeRaStatusFactory)this.thirdProvider.get());
        }
    }
}
