/*
 * Fills a TakeMemoPhotoFragment when inject is called. The FragmentComponent's activity module
 * supplies the person id and the listener, and the AppComponent supplies logging, the premium
 * status store, intent resolution and the premium promotion store factory. The hosting activity
 * must be a ProfileCardDetailActivity, since it is cast to that type and set as the fragment's
 * listener.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import intent.ActivityIntentResolver;
import person.PersonIdProvider;
import premium.DeviceInfo;
import premium.PersonDaoKind;
import provision.PremiumStatusModule;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;

public final class TakeMemoPhotoFragmentInjector2 implements AndroidInjector {
    public final AppComponent appComponent;
    public final FragmentComponent fragmentComponent;
    public final PremiumStatusModule premiumStatusModule;

    public TakeMemoPhotoFragmentInjector2(AppComponent appComponent, FragmentComponent fragmentComponent, PremiumStatusModule premiumStatusModule) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
        this.premiumStatusModule = premiumStatusModule;
    }

    @Override
    public final void inject(Object o) {
        TakeMemoPhotoFragment instance = (TakeMemoPhotoFragment) o;
        instance.androidInjector = this.fragmentComponent.androidInjector();
        // The person id is set before the activity cast, so it is already assigned if the cast
        // below fails.
        instance.personId = PersonIdProvider.personId(this.fragmentComponent.activityModule);
        // A host of any other activity type throws ClassCastException here, and a null activity
        // throws NullPointerException on the next line.
        ProfileCardDetailActivity activity = (ProfileCardDetailActivity) this.fragmentComponent.activityModule.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        instance.listener = activity;
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
        DeviceInfo deviceInfo = this.appComponent.createDeviceInfo();
        // PERSON_DAO is the kind passed to DeviceInfo.premiumStatusStore to pick the premium
        // status store this fragment receives.
        PersonDaoKind kind = PersonDaoKind.PERSON_DAO;
        instance.premiumStatusStore = deviceInfo.premiumStatusStore(kind);
        ActivityIntentResolver activityIntentResolver = this.appComponent.dependencies.getActivityIntentResolver();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = activityIntentResolver;
        instance.premiumPromotionStoreFactory = AppComponent.createPremiumPromotionStoreFactory(this.appComponent);
    }
}
