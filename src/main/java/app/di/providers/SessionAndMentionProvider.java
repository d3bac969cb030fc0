/*
 * Supplies values for ids 0 to 13, plus a default for any other id, through get(). get() handles
 * some ids inline and routes pairs of ids to helper methods that switch on the same id. Each
 * helper treats one id specially and gives every other id its default branch, so the helpers rely
 * on get() to call them only with their matching ids. For example, id 11 reaches the default of
 * provideActivity and returns the SharedFriendCardDetailActivity. Calling a helper with an id it
 * was not routed for casts dependency to the wrong holder and throws ClassCastException.
 */
package app.di.providers;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import activityholder.ActivityHolder;

import app.di.AppDependencies;

import history.CareerHistoryModule;

import kotlin.collections.EmptyList;

import com.google.firebase.perf.session.SessionManager;

import app.di.component.CompanyDetailActivityHolder;

import component.ActivityComponent;

import app.drag.DragStarter;

import app.di3.UnsupportedItemDragStarter;

import app.personDetail.injection.SharedFriendCardDetailHolder;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import com.google.gson.internal.Excluder;

import com.google.gson.internal.sql.SqlTypesSupport;

import hostmodule.HostModule;

import injection.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import mention.MentionElementAdapter;
import mention.MentionElementSerializer;
import mention.MentionPersonSerializer;
import mention.MentionPlaceHolderAdapter;
import mention.MentionPlaceHolderSerializer;
import mention.MentionStringAdapter;
import mention.MentionStringSerializer;
import mention.MentionableMessageAdapter;
import mention.MentionableMessageSerializer;

import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.mention.MentionElement;
import net.dorviria.domain.mention.MentionPerson;
import net.dorviria.domain.mention.MentionPlaceHolder;
import net.dorviria.domain.mention.MentionString;
import net.dorviria.domain.mention.MentionableMessage;

import core.option.None;

import scan.ScanMode;

import app.mapping.SkillTagGroupsStorage;

import app.webview.MutableValue;

import supply.Supplier;

import app.userstatus.UserStatus;

import app.sync2.UserStatusAdapter;
import app.sync2.UserStatusSerializer;

public final class SessionAndMentionProvider implements Supplier {
    /**
     * Fixed at construction; selects both the get() branch and the branch inside the helper it
     * routes to.
     */
    public final int id;

    /**
     * Cast inside each branch to the holder that id expects; the type is not checked until get()
     * runs.
     */
    public final Object dependency;

    public SessionAndMentionProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    /**
     * Builds the Gson of the mention and user-status JSON: the builder with their adapters and
     * serializers, then create().
     */
    public static Gson buildMentionRegistry(AppDependencies appDependencies) {
        // The dependency is only null-checked; the Gson does not use it.
        Objects.requireNonNull(appDependencies);
        GsonBuilder builder = new GsonBuilder();
        // UserStatus and the four mention types each have an adapter and a serializer registered
        // by separate calls, while MentionPerson has only a serializer.
        builder.registerTypeAdapter(UserStatus.class, new UserStatusAdapter());
        builder.registerTypeAdapter(UserStatus.class, new UserStatusSerializer());
        builder.registerTypeAdapter(MentionableMessage.class, new MentionableMessageAdapter());
        builder.registerTypeAdapter(MentionElement.class, new MentionElementAdapter());
        builder.registerTypeAdapter(MentionString.class, new MentionStringAdapter());
        builder.registerTypeAdapter(MentionPlaceHolder.class, new MentionPlaceHolderAdapter());
        builder.registerTypeAdapter(MentionableMessage.class, new MentionableMessageSerializer());
        builder.registerTypeAdapter(MentionElement.class, new MentionElementSerializer());
        builder.registerTypeAdapter(MentionString.class, new MentionStringSerializer());
        builder.registerTypeAdapter(MentionPlaceHolder.class, new MentionPlaceHolderSerializer());
        builder.registerTypeAdapter(MentionPerson.class, new MentionPersonSerializer());
        // create() builds a new Gson, so each get() for id 1 returns a separate instance.
        return builder.create();
    }

    /**
     * Id 4 returns the following-companies activity; any other id, reached from get() as 11,
     * returns the activity of a SharedFriendCardDetailHolder.
     */
    public final Activity provideActivity() {
        switch (id) {
            case 4:
                {
                    ManageFollowingCompaniesActivity activity = (ManageFollowingCompaniesActivity) ((ActivityHolder) dependency).owner;
                    // Throws NullPointerException with the @Provides message if the holder's owner
                    // is null.
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    SharedFriendCardDetailActivity activity = ((SharedFriendCardDetailHolder) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
        }
    }

    /**
     * Id 3 reads from the company detail activity; any other id, reached as 5, treats dependency
     * as a HostModule whose owner is the main activity.
     */
    public final FragmentManager provideFragmentManager() {
        switch (id) {
            case 3:
                {
                    FragmentManager supportFragmentManager = ((CompanyDetailActivityHolder) dependency).activity
                            .getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    return supportFragmentManager;
                }
            default:
                return provideMainFragmentManager((HostModule) dependency);
        }
    }

    /**
     * Id 6 returns a new UnsupportedItemDragStarter, with the module only checked and not used.
     * Any other id, reached as 7, returns the holder's owner itself, which must be a
     * DraggableTaltaTiaFragment.
     */
    public final DragStarter provideDragStarter() {
        switch (id) {
            case 6:
                {
                    Objects.requireNonNull((CareerHistoryModule) dependency);
                    return new UnsupportedItemDragStarter();
                }
            default:
                {
                    DraggableTaltaTiaFragment fragment = (DraggableTaltaTiaFragment) ((ActivityHolder) dependency).owner;
                    Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
                    return fragment;
                }
        }
    }

    /**
     * Id 8 starts the holder at false; any other id, reached as 9, starts it at None.INSTANCE.
     * Each call builds a new holder.
     */
    public final MutableValue provideMutableValue() {
        switch (id) {
            case 8:
                {
                    Objects.requireNonNull((ActivityModule) dependency);
                    return new MutableValue<>(Boolean.FALSE);
                }
            default:
                {
                    Objects.requireNonNull((HostModule) dependency);
                    return new MutableValue<>(None.INSTANCE);
                }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull((ComponentDependencies) dependency);
                    // The session manager comes from its static getInstance(); the dependency is
                    // only checked for type and null.
                    SessionManager instance = SessionManager.getInstance();
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return instance;
                }
            case 1:
                return buildMentionRegistry((AppDependencies) dependency);
            case 2:
                {
                    // The host module's owner must be a ChatMembersActivity; its room id is
                    // checked for null before it is returned.
                    RoomId roomId = ((ChatMembersActivity) ((HostModule) dependency).owner).getRoomId();
                    Intrinsics.checkNotNullExpressionValue(roomId, "activity.roomId");
                    return roomId;
                }
            // Ids 3 and 5 share provideFragmentManager, which tells them apart by id.
            case 3:
                return provideFragmentManager();
            case 4:
                return provideActivity();
            case 5:
                return provideFragmentManager();
            // Ids 6 and 7 share provideDragStarter, and ids 8 and 9 share provideMutableValue;
            // each helper splits them again by id.
            case 6:
                return provideDragStarter();
            case 7:
                return provideDragStarter();
            case 8:
                return provideMutableValue();
            case 9:
                return provideMutableValue();
            case 10:
                {
                    ProfileCardDetailActivity activity = (ProfileCardDetailActivity) ((ActivityComponent) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            case 11:
                return provideActivity();
            case 12:
                {
                    // The owner must be a FenbeRaDetailActivity, and its scan type must be
                    // non-null.
                    ScanMode cardScanType = ((FenbeRaDetailActivity) ((ActivityHolder) dependency).owner).getCardScanType();
                    Objects.requireNonNull(cardScanType, "Cannot return null from a non-@Nullable @Provides method");
                    return cardScanType;
                }
            case 13:
                {
                    UploadProfileCardSettingsActivity activity = (UploadProfileCardSettingsActivity) ((ActivityHolder) dependency).owner;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    // Reached by any id other than 0 to 13; the storage is new on each call and
                    // starts with an empty list.
                    Objects.requireNonNull((Intrinsics) dependency);
                    return new SkillTagGroupsStorage(new MutableValue<>(EmptyList.INSTANCE));
                }
        }
    }

    /**
     * Used for id 5; the module's owner must be a MainActivity.
     */
    public static FragmentManager provideMainFragmentManager(HostModule module) {
        FragmentManager supportFragmentManager = ((MainActivity) module.owner).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "mainActivity.supportFragmentManager");
        return supportFragmentManager;
    }
}
