/*
 * Supplies values by id through get(): the card item provider from ComponentDependencies,
 * title-bar and flag holders, activities, a WelriNorKind, a post id, a fragment manager and a scan
 * mode. Ids 2 and 3 go to provideActivity, and ids 1, 5 and 6 go to provideMutableValue; both
 * helpers switch on id again. Any id other than 0 to 8 reaches the default of get(), which chooses
 * the scan mode from the held SequentialFenbeRaListActivity.
 */
package app.di.providers;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import card.CardItem;

import welrinor.WelriNorKind;

import kotlin.collections.EmptyList;

import app.di.component.CompanyDetailActivityHolder;

import app.display.DisplayText;
import app.display.TitleBarInfo;

import hostmodule.HostModule;

import injection.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import moduleholder.ActivityModuleHolder;

import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment;
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.domain.post.PostId;

import provider.ItemProvider;

import app.career.injector.QuickFenbeRaListActivityHolder;

import reactive.ReactiveExtensions;

import scan.ScanMode;

import app.webview.MutableValue;

import supply.Supplier;

public final class WelriNorProvider implements Supplier {
    public final int id;

    /**
     * Its type must match what the id expects; a mismatch throws ClassCastException inside get().
     */
    public final Object dependency;

    public WelriNorProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    /**
     * Id 2 returns the ChatMembersActivity owner of a HostModule; any other id, reached as 3,
     * returns the activity of a CompanyDetailActivityHolder.
     */
    public final Activity provideActivity() {
        switch (id) {
            case 2:
                {
                    ChatMembersActivity activity = (ChatMembersActivity) ((HostModule) dependency).owner;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    CompanyDetailActivity activity = ((CompanyDetailActivityHolder) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
        }
    }

    /**
     * Each call returns a new holder; ids 1 and 5 have their own starting values, and any other
     * id, reached as 6, starts at false.
     */
    public final MutableValue provideMutableValue() {
        switch (id) {
            case 1:
                {
                    Objects.requireNonNull((ReactiveExtensions) dependency);
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // The title holds null and an empty argument list, and the bar info's second
                    // field is null.
                    DisplayText.WithArgs title = new DisplayText.WithArgs(null, emptyList);
                    TitleBarInfo titleBarInfo = new TitleBarInfo(title, null);
                    return new MutableValue<>(titleBarInfo);
                }
            case 5:
                {
                    Objects.requireNonNull((HostModule) dependency);
                    // Starts holding null rather than a default object.
                    return new MutableValue<>(null);
                }
            default:
                {
                    Objects.requireNonNull((ActivityModule) dependency);
                    Boolean initialValue = Boolean.FALSE;
                    return new MutableValue<>(initialValue);
                }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    // Returns the field from ComponentDependencies; throws NullPointerException if
                    // that field was left null.
                    ItemProvider<CardItem> cardProvider = ((ComponentDependencies) dependency).cardProvider;
                    Objects.requireNonNull(cardProvider, "Cannot return null from a non-@Nullable @Provides method");
                    return cardProvider;
                }
            case 1:
                return provideMutableValue();
            case 2:
                return provideActivity();
            case 3:
                return provideActivity();
            case 4:
                {
                    // The HostModule owner must be a WelriNorContentsFragment.
                    WelriNorKind welriNorKind = ((WelriNorContentsFragment) ((HostModule) dependency).owner).getWelriNorKind();
                    Objects.requireNonNull(welriNorKind, "Cannot return null from a non-@Nullable @Provides method");
                    return welriNorKind;
                }
            case 5:
                return provideMutableValue();
            case 6:
                return provideMutableValue();
            case 7:
                {
                    // The owner must be a PostLikedPersonListActivity, and its post id must be
                    // non-null.
                    PostId postId = ((PostLikedPersonListActivity) ((HostModule) dependency).owner)
                            .getPostId$component_post_detail_eightRelease();
                    Objects.requireNonNull(postId, "Cannot return null from a non-@Nullable @Provides method");
                    return postId;
                }
            case 8:
                {
                    // Reads the fragment manager of the QuickFenbeRaListActivity held by the
                    // holder on each call.
                    FragmentManager supportFragmentManager = ((QuickFenbeRaListActivityHolder) dependency).activity
                            .getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    return supportFragmentManager;
                }
            default:
                {
                    ScanMode scanMode;
                    // The held activity must be a SequentialFenbeRaListActivity; its flag picks
                    // QUICK_INTERNATIONAL when true and SEQUENTIAL when false.
                    if (((SequentialFenbeRaListActivity) ((ActivityModuleHolder) dependency).activity)
                            .getFromInternationalQuickscan$component_upload_card_eightRelease()) {
                        scanMode = ScanMode.QUICK_INTERNATIONAL;
                    } else {
                        scanMode = ScanMode.SEQUENTIAL;
                    }
                    // Both branches assign an enum constant, so this check passes for either mode.
                    Objects.requireNonNull(scanMode, "Cannot return null from a non-@Nullable @Provides method");
                    return scanMode;
                }
        }
    }
}
