/*
 * Wraps a single supplier and, on each get(), builds one of seventeen single-argument objects
 * chosen by caseIndex: indexes 0-15 each map to their own constructor and every other index builds
 * an ActionLogBuffer. The supplier is called once per get(), and its result is cast to the chosen
 * constructor's parameter type.
 */
package di.providers;

import app.actionlog.ActionLogBuffer;
import app.actionlog.ActionLogger;
import app.ad2.AdLoader;
import app.api.ApiClientProvider;
import app.callbacks.PastCardMeInfoFactory;
import app.camera.ShootModeStateStore;
import app.person6.CardFlowFactory;
import app.contacts.list.SharedContactsHelper;
import app.contacts2.CollaboratablePeopleRecommendationStore;
import app.sqlite.LabelDao;
import app.dispatch4.CompanyEmployeesFactory;
import app.person2.PersonIdSource;
import app.image.glide.ImageLoader2;
import app.keystore.KeyPackageSource;
import app.model5.RealmProvider;
import app.person2.PersonIdMatcher;
import app.person2.PersonIdRawValueRepository;
import app.person6.MyPersonIdValue;
import app.label.repo.LabelSelectorFactory;
import app.preferences.AppPreferences;
import app.prefs.PreferenceValueSource;
import app.provider2.PostItemFooterBinder;
import app.settings.BooleanPreferenceSource;
import card.view.CardRepository;
import api.client.ApiProvider;
import captureconfig.CaptureSettings;
import app.post.item2.ImageLoaderDisposables;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import postactions.PostItemActions;
import supply.Supplier;

public final class ServiceProviderFactory implements Supplier {
    // Selects which dependency get() builds.
    public final int caseIndex;
    /**
     * What this must yield depends on caseIndex: AppPreferences for cases 2, 3 and 7,
     * RealmProvider for 8 and 12, PersonIdRawValueRepository for 4 and 10, and a distinct type for
     * each other case.
     */
    public final Supplier delegateProvider;

    @Override
    public final Object get() {
        // A wrong type from the supplier fails with ClassCastException only when get() runs,
        // because the constructor stores the supplier without calling it.
        switch (this.caseIndex) {
            case 0:
                return new CardImageBinder(((ImageLoader2) delegateProvider.get()));
            case 1:
                // PostItemFooterBinder is the type ModelProviderFactory casts from thirdProvider
                // in its case 0.
                return new PostItemFooterBinder(((PostItemActions) delegateProvider.get()));
            case 2:
                return new PreferenceValueSource(((AppPreferences) delegateProvider.get()));
            case 3:
                return new BooleanPreferenceSource(((AppPreferences) delegateProvider.get()));
            case 4:
                // PersonIdMatcher is the type DataSourceFactory's default branch casts from
                // settingProvider.
                return new PersonIdMatcher(((PersonIdRawValueRepository) delegateProvider.get()));
            case 5:
                return new MyPersonIdValue(((PersonIdSource) delegateProvider.get()));
            case 6:
                return new LabelSelectorFactory(((LabelDao) delegateProvider.get()));
            case 7:
                return new CollaboratablePeopleRecommendationStore(((AppPreferences) delegateProvider.get()));
            case 8:
                return new CompanyEmployeesFactory(((RealmProvider) delegateProvider.get()));
            case 9:
                return new CardFlowFactory(((CardSqliteDataSource) delegateProvider.get()));
            case 10:
                return new SharedContactsHelper(((PersonIdRawValueRepository) delegateProvider.get()));
            case 11:
                return new CaptureSettings(((KeyPackageSource) delegateProvider.get()));
            case 12:
                return new ShootModeStateStore(((RealmProvider) delegateProvider.get()));
            case 13:
                return new ImageLoaderDisposables(((AdLoader) delegateProvider.get()));
            case 14:
                return new PastCardMeInfoFactory(((CardRepository) delegateProvider.get()));
            case 15:
                return new ApiClientProvider(((ApiProvider) delegateProvider.get()));
            // Negative indexes and every index from 16 up land here.
            default:
                // ActionLogBuffer is the type ServiceFactory casts from configProvider in its case
                // 1.
                return new ActionLogBuffer(((ActionLogger) delegateProvider.get()));
        }
    }

    public ServiceProviderFactory(final Supplier delegateProvider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegateProvider = delegateProvider;
    }

    /**
     * Shorthand for case 6, whose get() builds a LabelSelectorFactory from a LabelDao.
     */
    public static ServiceProviderFactory createVariant6(final Supplier delegateProvider) {
        return new ServiceProviderFactory(delegateProvider, 6);
    }
}
