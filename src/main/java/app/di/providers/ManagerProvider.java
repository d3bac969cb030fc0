/*
 * Supplies manager and state objects, picked by id in get(): the remote-config singleton, a
 * backdrop state holder, a false boolean holder, the following-users activity, and a fragment
 * manager. Ids 0 to 3 have fixed branches. Every other id returns the fragment manager of the
 * SequentialFenbeRaListActivity held in the dependency. The holders from ids 1 and 2 are built new
 * on each call; the other values are looked up each time.
 */
package app.di.providers;

import androidx.fragment.app.FragmentManager;

import app.backdrop.BackdropStateHolder;

import com.google.firebase.perf.config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import moduleholder.ActivityModuleHolder;

import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.domain.backdrop.BackdropState;

import owner.ActivityOwner;

import app.webview.MutableValue;

import supply.Supplier;

public final class ManagerProvider implements Supplier {
    public final int id;

    public final Object dependency;

    public ManagerProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    // Only checks that dependency is a non-null ComponentDependencies; the manager
                    // itself comes from its static getInstance().
                    Objects.requireNonNull((ComponentDependencies) dependency);
                    RemoteConfigManager instance = RemoteConfigManager.getInstance();
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return instance;
                }
            case 1:
                {
                    Objects.requireNonNull((Intrinsics) dependency);
                    // Each new holder starts at BackdropState.HIDDEN.
                    return new BackdropStateHolder(new MutableValue<>(BackdropState.HIDDEN));
                }
            case 2:
                {
                    Objects.requireNonNull((Intrinsics) dependency);
                    return new MutableValue<>(Boolean.FALSE);
                }
            case 3:
                {
                    ManageFollowingUsersActivity activity = (ManageFollowingUsersActivity) ((ActivityOwner) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    // The held activity must be a SequentialFenbeRaListActivity, or the cast
                    // throws ClassCastException.
                    FragmentManager supportFragmentManager = ((SequentialFenbeRaListActivity) ((ActivityModuleHolder) dependency).activity)
                            .getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    return supportFragmentManager;
                }
        }
    }
}
