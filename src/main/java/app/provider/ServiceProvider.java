/*
 * Supplies dependency-injection bindings chosen by the index in provideStore. Each get() call
 * casts the stored module object to the type that index expects, pulls one value from the wrapped
 * Supplier, null-checks both, and returns the value itself, a wrapper around it, or something the
 * value produces. The module is used only for its null check, yet its runtime class must still
 * match the cast for the index. Indexes 6 and 8 go through createStore, and any index outside 0 to
 * 20 falls to a ContactListSourceFactory binding.
 */
package app.provider;

import android.content.Context;

import injection.ActivityModule;
import app.person2.PersonProfileSource;
import app.concurrent.tasks.InvitationCandidatePersonList;
import app.contacts.ContactList;
import app.contacts.ContactListProvider;
import app.contacts2.CollaboratablePeopleRecommendationStoreFactory;
import app.career.EducationalRecordEditor;
import app.career.ReorderableCardIdList;
import app.core.CoreModule;
import app.di.AppDependencies;
import app.flags.ApplicationFlagRepository;
import kotlin.jvm.functions.Function1;
import header.HeaderClickListener;
import moduleholder.ActivityModuleHolder;
import app.label.repo.LabelListFactory;
import app.list.ContactListSourceFactory;
import app.mention2.MentionEditTextView;
import app.model5.EncryptionKeyStore;
import app.model5.RealmManager;
import androidx.activity.support.MyPageNavigator;
import app.person.detail.PersonDetailStoreFactory;
import app.person3.RecentAccessRepository;
import app.personDetail.injection.FriendCardDetailHolder;
import app.personDetail.injection.TagItemMapper;
import premium.PersonDaoKind;
import premium.PremiumStatusStore;
import premium.PremiumStatusStoreFactory;
import app.profileicon.ProfileIconRepository;
import scope.ActivityScopeModule;
import app.state.ProfileListProvider;
import app.state.ProfileListSource;
import app.webview.MappedValueSource;
import app.webview.MutableValue;
import app.webview.ValueSource;
import app.ads.AdImageDrawableLoader;
import useroption.BitmapCache;
import user.settings.UserSettings;
import fenrabex.data.RealmFenraBexStoreFactory;
import supply.Supplier;
import net.dorviria.common.ui.views.MentionableEditText;
import net.dorviria.net.account.EightNewAccountManager;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Supplier {
    /**
     * Binding index, with cases 0 to 20 and a default branch; both get() and createStore() switch
     * on it.
     */
    public final int provideStore;
    /**
     * Its expected class depends on the index, for example CoreModule at 0, AppDependencies at 1,
     * ActivityModule at 3 to 7 and 9, FriendCardDetailHolder at 8, ActivityModuleHolder at 10 and
     * HeaderClickListener at 18 and 20. A different class throws ClassCastException.
     */
    public final Object module;
    public final Supplier provider;

    /**
     * Requires both arguments non-null and returns impl unchanged as a UserSettings; index 12 uses
     * this so that an ApplicationFlagRepository is exposed under the UserSettings type.
     */
    public static UserSettings requireImpl(CoreModule module, ApplicationFlagRepository impl) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }

    /**
     * Serves only indexes 6 and 8 from get(). Index 6 returns the MutableValue as it is, while any
     * other index, in practice 8, wraps the PersonProfileSource in a MappedValueSource built with
     * TagItemMapper.INSTANCE as its transform.
     */
    public final ValueSource createStore() {
        switch (provideStore) {
            case 6: {
                ActivityModule module = (ActivityModule)this.module;
        final MutableValue storage = (MutableValue) this.provider.get();
        Objects.requireNonNull(module);
        
        Intrinsics.checkNotNullParameter(storage, "storage");
        
        return storage;
            }

            default: {
                final FriendCardDetailHolder module = (FriendCardDetailHolder)this.module;
                PersonProfileSource store = (PersonProfileSource) this.provider.get();
                Objects.requireNonNull(module);
                
                Intrinsics.checkNotNullParameter(store, "store");
                
                TagItemMapper mapper = TagItemMapper.INSTANCE;
                
                Intrinsics.checkNotNullParameter(mapper, "transform");
                
                return new MappedValueSource((Function1) mapper, (ValueSource)store);
            }
        }
    }

    @Override
    public final Object get() {
        switch (provideStore)
        {
            case 0:
                final CoreModule module = (CoreModule)this.module;
        final BitmapCache cache = (BitmapCache) provider.get();
        Objects.requireNonNull(module);
        
        Intrinsics.checkNotNullParameter(cache, "myProfileIconCacheRepository");
        
        return new ProfileIconRepository(cache);

            case 1:
                final AppDependencies module2 = (AppDependencies)this.module;
           EducationalRecordEditor impl = (EducationalRecordEditor) this.provider.get();
           Objects.requireNonNull(module2);
           Intrinsics.checkNotNullParameter(impl, "impl");
           return impl;


            case 2:
                final CoreModule module3 = (CoreModule)this.module;
        final AdImageDrawableLoader impl2 = (AdImageDrawableLoader) this.provider.get();
        Objects.requireNonNull(module3);
        Intrinsics.checkNotNullParameter(impl2, "impl");
        return impl2;


            case 3:
                final ActivityModule module4 = (ActivityModule)this.module;
            final InvitationCandidatePersonList impl3 = (InvitationCandidatePersonList) this.provider.get();
            Objects.requireNonNull(module4);
            Intrinsics.checkNotNullParameter(impl3, "impl");
            return impl3;


            case 4:
                final ActivityModule module5 = (ActivityModule)this.module;
        final ContactListProvider factory = (ContactListProvider) this.provider.get();
        Objects.requireNonNull(module5);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Here the provider's value is a factory, and the binding is whatever its get() returns; a
        // null result throws NullPointerException with the given message.
        final ContactList instance = factory.get();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;

            case 5:
                final ActivityModule module6 = (ActivityModule)this.module;
        // Index 5 returns the same kind of MutableValue binding that index 6 returns through
        // createStore, but without the delegation.
        final MutableValue storage2 = (MutableValue) this.provider.get();
        Objects.requireNonNull(module6);
        Intrinsics.checkNotNullParameter(storage2, "storage");
        return storage2;

            // Indexes 6 and 8 are delegated so that the ValueSource logic sits in one method: 6
            // yields a MutableValue and 8 a mapped PersonProfileSource.
            case 6: return createStore();
            case 7:
            final ActivityModule module7 = (ActivityModule)this.module;
final MyPageNavigator impl4 = (MyPageNavigator) this.provider.get();
Objects.requireNonNull(module7);
Intrinsics.checkNotNullParameter(impl4, "impl");
return impl4;
            case 8: return createStore();
            case 9:
                ActivityModule m = (ActivityModule)this.module;
        MentionableEditText editText = (MentionableEditText)this.provider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(editText, "editText");
        // Unlike the other ActivityModule indexes, index 9 wraps its value in a new object instead
        // of returning it.
        return new MentionEditTextView(editText);
        case 10:
            final ActivityModuleHolder module8 = (ActivityModuleHolder)this.module;
final ProfileListProvider factory2 = (ProfileListProvider) this.provider.get();
Objects.requireNonNull(module8);
Intrinsics.checkNotNullParameter(factory2, "factory");
ProfileListSource instance2 = factory2.get();
Objects.requireNonNull(instance2, "Cannot return null from a non-@Nullable @Provides method");
return instance2;
                
            case 11:
            final CoreModule module9 = (CoreModule)this.module;
final Context context3 = (Context) this.provider.get();
Objects.requireNonNull(module9);
// The same Context goes both to RealmManager and to a new EncryptionKeyStore, so each call builds
// a fresh key store along with the manager.
return new RealmManager(context3, new EncryptionKeyStore(context3));
        
            case 12: {
            final CoreModule module10 = (CoreModule)this.module;
        final ApplicationFlagRepository impl5 = (ApplicationFlagRepository) this.provider.get();
        // Delegates to requireImpl, which performs the same two null checks as the inline cases.
        return requireImpl(module10, impl5);
        }
            case 13:
            final CoreModule module11 = (CoreModule)this.module;
final Context context4 = (Context) this.provider.get();
Objects.requireNonNull(module11);
Intrinsics.checkNotNullParameter(context4, "context");
// Index 13 constructs nothing itself; it returns what EightNewAccountManager.getInstance gives for
// the context, after checking that the result is non-null.
final EightNewAccountManager instance3 = EightNewAccountManager.getInstance(context4);
Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(context)");
return instance3;
            case 14:
            final ActivityScopeModule module12 = (ActivityScopeModule)this.module;
final ReorderableCardIdList impl6 = (ReorderableCardIdList) this.provider.get();
Objects.requireNonNull(module12);
Intrinsics.checkNotNullParameter(impl6, "impl");
return impl6;
            case 15:
            final ActivityScopeModule module13 = (ActivityScopeModule)this.module;
final PersonDetailStoreFactory impl7 = (PersonDetailStoreFactory) this.provider.get();
Objects.requireNonNull(module13);
Intrinsics.checkNotNullParameter(impl7, "impl");
return impl7;
            case 16:
                final CoreModule module14 = (CoreModule)this.module;
final RealmFenraBexStoreFactory impl8 = (RealmFenraBexStoreFactory) this.provider.get();
Objects.requireNonNull(module14);
Intrinsics.checkNotNullParameter(impl8, "impl");
return impl8;
            case 17:
                final CoreModule module15 = (CoreModule)this.module;
final CollaboratablePeopleRecommendationStoreFactory impl9 = (CollaboratablePeopleRecommendationStoreFactory) this.provider.get();
Objects.requireNonNull(module15);
Intrinsics.checkNotNullParameter(impl9, "impl");
return impl9;
            case 18:
            final HeaderClickListener module16 = (HeaderClickListener)this.module;
final LabelListFactory impl10 = (LabelListFactory) this.provider.get();
Objects.requireNonNull(module16);
Intrinsics.checkNotNullParameter(impl10, "impl");
return impl10;
            case 19:
            final CoreModule module17 = (CoreModule)this.module;
final RecentAccessRepository impl11 = (RecentAccessRepository) this.provider.get();
Objects.requireNonNull(module17);
Intrinsics.checkNotNullParameter(impl11, "impl");
return impl11;
            case 20:
                final HeaderClickListener module18 = (HeaderClickListener)this.module;
final PremiumStatusStoreFactory factory3 = (PremiumStatusStoreFactory) this.provider.get();
Objects.requireNonNull(module18);
Intrinsics.checkNotNullParameter(factory3, "factory");
// The factory is asked for the store of kind USER_STATUS, and a null store is rejected as in the
// factory-backed bindings at indexes 4 and 10.
final PremiumStatusStore instance4 = factory3.create(PersonDaoKind.USER_STATUS);
Objects.requireNonNull(instance4, "Cannot return null from a non-@Nullable @Provides method");
return instance4;
            default:
                // Reached for any index other than 0 to 20, so an out-of-range index binds a
                // ContactListSourceFactory instead of failing, provided the module is an
                // ActivityScopeModule.
                final ActivityScopeModule module19 = (ActivityScopeModule)this.module;
final ContactListSourceFactory impl12 = (ContactListSourceFactory) this.provider.get();
Objects.requireNonNull(module19);
Intrinsics.checkNotNullParameter(impl12, "impl");
return impl12;
        }
    }
    /**
     * Parameter order is module, supplier, index, unlike the supplier-then-index order of the
     * factory classes in app.factory.
     */
    public ServiceProvider(Object module, Supplier provider, int provideStore) {
        this.provideStore = provideStore;
        this.module = module;
        this.provider = provider;
    }
    
}
