/*
 * Supplies one of thirteen bindings, chosen by the switchId given at construction. get() switches
 * on that id, casts the held module object to the type the case expects, then builds or looks up
 * the value. Cases 1, 4, 6 and 8 share provideInitialBackdropState, which switches on the same id
 * again to pick the seed of a new MutableValue. Cases 7, 9 and 10 use static helpers that read an
 * existing activity's fragment manager, host or person id.
 */
package provider2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import scope.ActivityScopeModule;

import app.mapping.GalriLiaSummarySource;

import java.io.File;
import java.util.Objects;

import net.eightapp.R;
import net.dorviria.common.ui.views.MentionableEditText;
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;
import net.dorviria.domain.person.PersonId;

import app.core.modules.ComponentModule;
import kotlin.jvm.internal.Intrinsics;

import onboarding.settings.StateWrapper;

import app.personDetail.injection.FriendCardDetailHolder;
import app.personDetail.injection.SharedFriendCardDetailHolder;

import core.option.None;

import exchangecard.OnlineExchangeModule;

import app.ui.exchange.OnlineCytaTiaStatusHolder;

import injection.ActivityModule;

import app.webview.MutableValue;

import app.environment.DefaultEnvironmentConfigProvider;

import component.ActivityComponent;

import billing.NewsFragmentModule;

import qrcode.GenerateExchangeCardModule;

import net.dorviria.domain.backdrop.BackdropState;

import supply.Supplier;

/**
 * Provides the binding selected by {@code switchId} from {@code module}.
 */
public final class ListenerModule implements Supplier {
    /**
     * Picks the case in get(). It is fixed at construction, so one instance always yields the same
     * kind of binding.
     */
    public final int switchId;
    /**
     * Held as Object and cast in each case. A cast to the wrong type throws ClassCastException on
     * the first get(), not at construction.
     */
    public final Object module;

    /**
     * Used by case 9. The component's host must be a ProfileCardDetailActivity or the cast throws;
     * a null host throws NullPointerException with the given message.
     */
    public static Activity provideActivity(ActivityComponent component) {
        ProfileCardDetailActivity activity = (ProfileCardDetailActivity) component.host;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    /**
     * Used by case 10. Reads the person id from the holder's activity on each call and rejects
     * null.
     */
    public static PersonId providePersonId(SharedFriendCardDetailHolder holder) {
        PersonId id = holder.activity.getPersonId$component_person_detail_eightRelease();
        Objects.requireNonNull(id, "Cannot return null from a non-@Nullable @Provides method");
        return id;
    }

    /**
     * Builds a new MutableValue on each call, so callers never share the state it holds. Case 1
     * and the default seed it with false, case 4 with the hidden backdrop, and case 6 with the
     * event activity's own initial state. From get(), id 8 takes the default path.
     */
    public final MutableValue provideInitialBackdropState() {
        switch (switchId) {
            case 1:
                {
                    // The module is only checked for null; its value is not otherwise used here.
                    Objects.requireNonNull((Intrinsics) this.module);
                    return new MutableValue<>(Boolean.FALSE);
                }
            case 4:
                {
                    Objects.requireNonNull((GenerateExchangeCardModule) this.module);
                    return new MutableValue<>(BackdropState.HIDDEN);
                }
            case 6:
                {
                    NewsFragmentModule module = (NewsFragmentModule) this.module;
                    // The module's target must be an EventDetailActivity, and its state is read at
                    // call time.
                    return new MutableValue<>(((EventDetailActivity) module.target).getInitialBackdropState$component_onair_eightRelease());
                }
            default:
                {
                    Objects.requireNonNull((ActivityScopeModule) this.module);
                    return new MutableValue<>(Boolean.FALSE);
                }
        }
    }

    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                {
                    Objects.requireNonNull((ComponentModule) this.module);
                    return new DefaultEnvironmentConfigProvider();
                }
            case 1:
                return this.provideInitialBackdropState();
            case 2:
                {
                    Objects.requireNonNull((Intrinsics) this.module);
                    return new GalriLiaSummarySource();
                }
            case 3:
                {
                    Objects.requireNonNull((OnlineExchangeModule) this.module);
                    return new OnlineCytaTiaStatusHolder(new MutableValue<>(OnlineCytaTiaStatus.Idle.INSTANCE));
                }
            case 4:
                return this.provideInitialBackdropState();
            case 5:
                {
                    ActivityComponent component = (ActivityComponent) this.module;
                    Objects.requireNonNull(component);
                    // The fragment must be attached, because requireContext() throws otherwise.
                    // Constructing the File only names a path and creates nothing on disk.
                    return new File(((ShareQRCodeOrUrlMenuFragment) component.host).requireContext().getExternalCacheDir(),
                            "EightProfileCode.png");
                }
            case 6:
                return this.provideInitialBackdropState();
            case 7:
                // Returns the holder activity's existing support fragment manager, not a new one.
                return provideFragmentManager((FriendCardDetailHolder) this.module);
            case 8:
                return this.provideInitialBackdropState();
            case 9:
                return provideActivity((ActivityComponent) this.module);
            case 10:
                return providePersonId((SharedFriendCardDetailHolder) this.module);
            case 11:
                {
                    // Looks the comment field up in the post detail activity's current view tree.
                    // The null check throws if the view is absent, before the cast runs.
                    View view = ((PostDetailActivity) ((ActivityModule) this.module).activity).findViewById(R.id.post_comment_edit);
                    Intrinsics.checkNotNullExpressionValue(view, "activity.findViewById(R.id.post_comment_edit)");
                    return (MentionableEditText) view;
                }
            default:
                {
                    Objects.requireNonNull((Intrinsics) this.module);
                    // A fresh wrapper and state holder on each call, starting from
                    // None.
                    return new StateWrapper(new MutableValue<>(None.INSTANCE));
                }
        }
    }

    /**
     * Nothing is checked here; a null module fails only when get() reaches a requireNonNull or a
     * dereference.
     */
    public ListenerModule(final Object module, final int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    /**
     * Id 8 routes through the default case of provideInitialBackdropState, so each get() returns a
     * new MutableValue holding false.
     */
    public static ListenerModule create(final ActivityScopeModule module) {
        return new ListenerModule(module, 8);
    }

    /**
     * Used by case 7. The null check throws with the given message if the activity returns no
     * manager.
     */
    public static FragmentManager provideFragmentManager(FriendCardDetailHolder holder) {
        FragmentManager supportFragmentManager = holder.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        return supportFragmentManager;
    }
}
