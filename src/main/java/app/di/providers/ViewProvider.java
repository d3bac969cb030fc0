/*
 * Supplies view-layer values by id through get(): the data source from ComponentDependencies,
 * holders and storages with fixed starting values, activities, a RecyclerView and a scan mode. Ids
 * 3 and 6 go to provideActivity, and ids 2 and 4 go to provideMutableValue; each helper splits on
 * id again, with one special id and a default. Ids 0 to 9 have branches in get(), and any other id
 * builds a MemoDraftListStorage. Built objects are new per call, while activities and views are
 * read from the dependency each time.
 */
package app.di.providers;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import activityholder.ActivityHolder;

import app.di.AppDependencies;

import kotlin.collections.EmptyList;

import data.DataSource;

import app.friendcard.MemoDraftListStorage;

import home.card.HomeTab;
import home.card.HomeTabHolder;

import hostmodule.HostModule;

import injection.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import moduleholder.ActivityModuleHolder;

import net.eightapp.R;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.search.ui.SearchPersonActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;

import core.option.None;

import optionstore.OptionValueStore;

import app.career.injector.QuickFenbeRaListActivityHolder;

import scan.ScanMode;

import scope.ActivityScopeModule;

import app.webview.MutableValue;

import supply.Supplier;

public final class ViewProvider implements Supplier {
    public final int id;

    /**
     * Cast per id in get(); a mismatched type throws ClassCastException only when get() runs.
     */
    public final Object dependency;

    public ViewProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    /**
     * Used for id 6; the holder's activity must be a SearchPersonActivity and non-null.
     */
    public static Activity provideSearchActivity(ActivityModuleHolder holder) {
        SearchPersonActivity activity = (SearchPersonActivity) holder.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    /**
     * Used for id 3; the module's owner must be a MainActivity and non-null.
     */
    public static Activity provideMainActivity(HostModule module) {
        MainActivity activity = (MainActivity) module.owner;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public final Activity provideActivity() {
        switch (id) {
            case 3:
                return provideMainActivity((HostModule) dependency);
            default:
                return provideSearchActivity((ActivityModuleHolder) dependency);
        }
    }

    /**
     * Id 2 starts the holder with an empty list; any other id, reached as 4, starts it at false.
     */
    public final MutableValue provideMutableValue() {
        switch (id) {
            case 2:
                {
                    Objects.requireNonNull((ActivityHolder) dependency);
                    return new MutableValue<>(EmptyList.INSTANCE);
                }
            default:
                {
                    Objects.requireNonNull((ActivityModule) dependency);
                    return new MutableValue<>(Boolean.FALSE);
                }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    DataSource dataSource = ((ComponentDependencies) dependency).dataSource;
                    Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
                    return dataSource;
                }
            case 1:
                {
                    Objects.requireNonNull((AppDependencies) dependency);
                    // Each new tab holder starts at HomeTab.HOME.
                    return new HomeTabHolder(new MutableValue<>(HomeTab.HOME));
                }
            case 2:
                return provideMutableValue();
            case 3:
                return provideActivity();
            case 4:
                return provideMutableValue();
            case 5:
                {
                    // Looks up the mention candidate list in the PostDetailActivity on each call.
                    // A missing view fails the null check, and a view of another type fails the
                    // cast to RecyclerView.
                    View view = ((PostDetailActivity) ((ActivityModule) dependency).activity).findViewById(R.id.mention_candidates);
                    Intrinsics.checkNotNullExpressionValue(view, "activity.findViewById(R.id.mention_candidates)");
                    return (RecyclerView) view;
                }
            case 6:
                return provideActivity();
            case 7:
                {
                    Objects.requireNonNull((QuickFenbeRaListActivityHolder) dependency);
                    // A fixed mode; the holder is only checked, so the result does not depend on
                    // it.
                    ScanMode scanMode = ScanMode.QUICK;
                    Objects.requireNonNull(scanMode, "Cannot return null from a non-@Nullable @Provides method");
                    return scanMode;
                }
            case 8:
                {
                    SequentialFenbeRaListActivity activity = (SequentialFenbeRaListActivity) ((ActivityModuleHolder) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            case 9:
                {
                    // Unlike the other branches, dependency is checked for null without a cast, so
                    // any non-null object is accepted.
                    Objects.requireNonNull(dependency);
                    return new OptionValueStore(new MutableValue<>(None.INSTANCE));
                }
            default:
                {
                    Objects.requireNonNull((ActivityScopeModule) dependency);
                    // Reached by any id other than 0 to 9; the memo draft storage starts from an
                    // empty list.
                    return new MemoDraftListStorage(new MutableValue<>(EmptyList.INSTANCE));
                }
        }
    }
}
