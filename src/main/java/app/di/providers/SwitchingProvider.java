/*
 * Supplies values by id through get(). Ids 1, 2, 3, 6 and 10 go to provideMutableValue, and ids 8
 * and 9 go to provideFragmentManager; both helpers switch on the same id again. Other ids read
 * from the held activity or module, fetch the SharedState singleton, or build new storage objects.
 * Two static factories fix the id for common cases: id 12 for a ValueHolder and id 2 for a false
 * flag. Any id outside 0 to 12 reaches the default of get() and returns a DateStorage.
 */
package app.di.providers;

import androidx.fragment.app.FragmentManager;

import activityholder.ActivityHolder;

import kotlin.collections.EmptyList;
import collections.EmptySet;

import component.ActivityComponent;

import career.cards.ExpandState;

import app.friendcard.DateStorage;

import app.personDetail.injection.FriendCardDetailHolder;

import injection.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Objects;

import moduleholder.ActivityModuleHolder;

import net.dorviria.component.label.ui.LabellingPeopleSelectActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.domain.label.LabelId;
import net.dorviria.domain.person.PersonId;

import core.option.None;

import owner.ActivityOwner;

import scan.FenbeRaStatus;

import scope.ActivityScopeModule;

import di.provider.ScopeKey;

import app.search2.SearchQuery;

import app.concurrent.tasks.SelectedPersonsStorage;

import shared.SharedState;

import app.webview.MutableValue;

import supply.Supplier;

import valueholder.ValueHolder;

public final class SwitchingProvider implements Supplier {
    public final int id;

    /**
     * Its runtime type must match the holder the id expects, or get() throws ClassCastException.
     */
    public final Object dependency;

    public SwitchingProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    /**
     * Used by id 7; throws NullPointerException if the activity has no person id.
     */
    public static PersonId providePersonId(FriendCardDetailHolder holder) {
        PersonId personId = holder.activity.getPersonId$component_person_detail_eightRelease();
        Objects.requireNonNull(personId, "Cannot return null from a non-@Nullable @Provides method");
        return personId;
    }

    /**
     * Id 8 reads the profile card detail activity through getProfileFragmentManager. Any other id,
     * reached as 9, needs an ActivityModule whose activity is a PostDetailActivity.
     */
    public final FragmentManager provideFragmentManager() {
        switch (id) {
            case 8:
                return getProfileFragmentManager((ActivityComponent) dependency);
            default:
                {
                    FragmentManager supportFragmentManager = ((PostDetailActivity) ((ActivityModule) dependency).activity)
                            .getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    return supportFragmentManager;
                }
        }
    }

    /**
     * Picks the starting value by id: 1 gives ExpandState.CLOSE, 2 gives false, 3 gives an empty
     * list and 6 gives None.INSTANCE. Any other id, reached from get() as 10, gives a new
     * SearchQuery. Each call returns a new holder.
     */
    public final MutableValue provideMutableValue() {
        switch (id) {
            case 1:
                {
                    Objects.requireNonNull((Intrinsics) dependency);
                    return new MutableValue<>(ExpandState.CLOSE);
                }
            case 2:
                {
                    Objects.requireNonNull((Intrinsics) dependency);
                    return new MutableValue<>(Boolean.FALSE);
                }
            case 3:
                {
                    Objects.requireNonNull((ActivityOwner) dependency);
                    return new MutableValue<>(EmptyList.INSTANCE);
                }
            case 6:
                {
                    Objects.requireNonNull((ActivityModule) dependency);
                    return new MutableValue<>(None.INSTANCE);
                }
            default:
                {
                    Objects.requireNonNull((ActivityModuleHolder) dependency);
                    return new MutableValue<>(new SearchQuery(""));
                }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull((ComponentDependencies) dependency);
                    // SharedState comes from its static getInstance(); the dependency is only
                    // checked.
                    SharedState sharedState = SharedState.getInstance();
                    Objects.requireNonNull(sharedState, "Cannot return null from a non-@Nullable @Provides method");
                    return sharedState;
                }
            case 1:
                return provideMutableValue();
            case 2:
                return provideMutableValue();
            case 3:
                return provideMutableValue();
            case 4:
                {
                    Objects.requireNonNull((ActivityOwner) dependency);
                    // The selection storage is new on each call and starts from an empty set.
                    return new SelectedPersonsStorage(new MutableValue<>(EmptySet.INSTANCE));
                }
            case 5:
                {
                    // The component's activity must be a LabellingPeopleSelectActivity.
                    LabelId labelId = ((LabellingPeopleSelectActivity) ((ActivityComponent) dependency).activity)
                            .getLabelId$component_label_eightRelease();
                    Objects.requireNonNull(labelId, "Cannot return null from a non-@Nullable @Provides method");
                    return labelId;
                }
            case 6:
                return provideMutableValue();
            case 7:
                return providePersonId((FriendCardDetailHolder) dependency);
            case 8:
                return provideFragmentManager();
            case 9:
                return provideFragmentManager();
            case 10:
                return provideMutableValue();
            case 11:
                {
                    // The owner must be a FenbeRaDetailActivity, and its status must be non-null.
                    FenbeRaStatus fenbeRaStatus = ((FenbeRaDetailActivity) ((ActivityHolder) dependency).owner)
                            .getFenbeRaStatus();
                    Objects.requireNonNull(fenbeRaStatus,
                            "Cannot return null from a non-@Nullable @Provides method");
                    return fenbeRaStatus;
                }
            case 12:
                {
                    Objects.requireNonNull((ScopeKey) dependency);
                    // Returns a new ValueHolder per call; the scope key is only checked for null
                    // and type.
                    return new ValueHolder();
                }
            default:
                {
                    Objects.requireNonNull((ActivityScopeModule) dependency);
                    // Reached for any id above 12 or below 0; the date storage starts at the time
                    // of this call, taken from new Date().
                    return new DateStorage(new MutableValue<>(new Date()));
                }
        }
    }

    /**
     * Builds a provider fixed at id 12, so each get() returns a new ValueHolder.
     */
    public static SwitchingProvider createValueHolderProvider(ScopeKey scopeKey) {
        return new SwitchingProvider(scopeKey, 12);
    }

    /**
     * Builds a provider fixed at id 2, whose get() returns a new holder starting at false; root
     * must be non-null by then.
     */
    public static SwitchingProvider createFalseFlagProvider(Intrinsics root) {
        return new SwitchingProvider(root, 2);
    }

    /**
     * The component's activity must be a ProfileCardDetailActivity.
     */
    public static FragmentManager getProfileFragmentManager(ActivityComponent component) {
        FragmentManager supportFragmentManager = ((ProfileCardDetailActivity) component.activity).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        return supportFragmentManager;
    }
}
