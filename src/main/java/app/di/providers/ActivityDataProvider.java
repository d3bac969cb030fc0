/*
 * Supplies one of ten values for dependency injection, chosen by the id fixed at construction.
 * get() switches on id, casts the stored dependency to the holder type that id expects, and then
 * either reads a value from that holder or builds a new object. Ids 0 to 8 each have their own
 * branch, and any other id falls to the default, which builds a LabelIdListStorage. Nothing is
 * cached, so each get() call re-reads the holder or builds a new instance. A dependency of the
 * wrong type for the id is not caught at construction; it throws ClassCastException on the first
 * get().
 */
package app.di.providers;

import activityholder.ActivityHolder;

import app.di.AppDependencies;

import base.ConfigSource;

import app.profile.birthdate.BirthDateRestoreState;

import kotlin.collections.EmptyList;

import app.di.component.CompanyDetailActivityHolder;

import component.ActivityComponent;

import event.EventDetailModule;

import app.friendcard.LabelIdListStorage;

import header.HeaderClickListener;

import app.image.glide.BitmapCache;

import injection.ActivityModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.label.ui.LabelDetailActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.domain.company.CompanyId;
import net.dorviria.domain.label.LabelId;
import net.dorviria.domain.person.PersonId;

import app.career.injector.QuickFenbeRaListActivityHolder;

import scope.ActivityScopeModule;

import app.webview.MutableValue;

import supply.Supplier;

public final class ActivityDataProvider implements Supplier {
    /**
     * Selects the branch of get(); for example, id 3 returns the company id of a
     * CompanyDetailActivityHolder.
     */
    public final int id;

    /**
     * Held as Object and cast per id inside get(), so its runtime type must match what the chosen
     * id expects.
     */
    public final Object dependency;

    public ActivityDataProvider(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    public static PersonId providePersonId(ActivityComponent component) {
        PersonId personId = component.getPersonId();
        Objects.requireNonNull(personId, "Cannot return null from a non-@Nullable @Provides method");
        return personId;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    ConfigSource configSource = ((ComponentDependencies) dependency).configSource;
                    Objects.requireNonNull(configSource, "Cannot return null from a non-@Nullable @Provides method");
                    return configSource;
                }
            case 1:
                {
                    // The cast and null check only validate the dependency; the returned
                    // BitmapCache is new on every call and does not use it.
                    Objects.requireNonNull((AppDependencies) dependency);
                    return new BitmapCache();
                }
            case 2:
                // Reads the room id from the holder's owner, which must be a
                // SelectChatMemberActivity, and passes it through Intrinsics.fromRoomId.
                return Intrinsics.fromRoomId(((SelectChatMemberActivity) ((ActivityHolder) dependency).owner).getRoomId());
            case 3:
                return provideCompanyId((CompanyDetailActivityHolder) dependency);
            case 4:
                {
                    LabelId labelId = ((LabelDetailActivity) ((ActivityModule) dependency).activity)
                            .getLabelId$component_label_eightRelease();
                    Objects.requireNonNull(labelId, "Cannot return null from a non-@Nullable @Provides method");
                    return labelId;
                }
            case 5:
                {
                    Objects.requireNonNull((HeaderClickListener) dependency);
                    return new BirthDateRestoreState();
                }
            case 6:
                {
                    EventDetailActivity activity = (EventDetailActivity) ((EventDetailModule) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            case 7:
                return providePersonId((ActivityComponent) dependency);
            case 8:
                {
                    QuickFenbeRaListActivity activity = ((QuickFenbeRaListActivityHolder) dependency).activity;
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    // Reached by any id other than 0 to 8, including negative ones; the new
                    // storage starts from an empty list.
                    Objects.requireNonNull((ActivityScopeModule) dependency);
                    return new LabelIdListStorage(new MutableValue<>(EmptyList.INSTANCE));
                }
        }
    }

    public static CompanyId provideCompanyId(CompanyDetailActivityHolder holder) {
        CompanyId companyId = holder.activity.getCompanyId$component_company_detail_eightRelease();
        Intrinsics.checkNotNullExpressionValue(companyId, "activity.companyId");
        return companyId;
    }
}
