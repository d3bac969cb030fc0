/*
 * Collects stateless callbacks in one class in which the integer code s picks the branch taken by
 * d, combineAll and test. Twenty-eight singletons hold code 0 and codes 2 through 28; no field has
 * code 1. The interpolator, value extractor, component lookup and apply ignore s. apply never
 * returns normally: it wraps its argument in a SynchronizationException and throws. Several test
 * branches narrow pairs down to one preference key or classify memo-store events, and an unknown
 * kind of memo event makes the test throw instead of returning false.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import bc.Predicate2;
import bc.TriFunction;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentRegistrar;

import components.ComponentsLookup;

import app.feed3.PostComposer;

import kotlin.collections.CollectionsKt;

import app.model.StampImage;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.sqlite.MemoStore;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;

import persistence.EventStore;

import app.preferences.SharedKey;

import app.core.sd.j_2;
import kotlin.jvm.internal.Intrinsics;

import transport.PayloadEncoding;

import app.dispatch5.UseCase;

import versions.VersionInfo;

public final class f_2 implements Interpolator, EventStore.UseCaseExtensions, VersionInfo.ValueExtractor, ComponentsLookup, bc.c_2, Predicate2, TriFunction {
    public static final f_2 t = new f_2(0);
    /**
     * Code 1 is skipped, so u holds 2 and every later field's code is one more than its position
     * in the list.
     */
    public static final f_2 u = new f_2(2);
    public static final f_2 v = new f_2(3);
    public static final f_2 w = new f_2(4);
    public static final f_2 x = new f_2(5);
    public static final f_2 y = new f_2(6);
    public static final f_2 z = new f_2(7);
    public static final f_2 A = new f_2(8);
    public static final f_2 B = new f_2(9);
    public static final f_2 C = new f_2(10);
    public static final f_2 D = new f_2(11);
    public static final f_2 E = new f_2(12);
    public static final f_2 F = new f_2(13);
    public static final f_2 G = new f_2(14);
    public static final f_2 H = new f_2(15);
    public static final f_2 I = new f_2(16);
    public static final f_2 J = new f_2(17);
    public static final f_2 K = new f_2(18);
    public static final f_2 L = new f_2(19);
    public static final f_2 M = new f_2(20);
    public static final f_2 N = new f_2(21);
    public static final f_2 O = new f_2(22);
    public static final f_2 P = new f_2(23);
    public static final f_2 Q = new f_2(24);
    public static final f_2 R = new f_2(25);
    public static final f_2 S = new f_2(26);
    public static final f_2 T = new f_2(27);
    public static final f_2 U = new f_2(28);
    /**
     * Read by d, combineAll and test to choose a branch.
     */
    public final int s;

    public f_2(int i1) {
        s = i1;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        // Same for every instance; it delegates to Transition.b without consulting s.
        return Transition.b(f);
    }

    @Override // versions.VersionInfo.ValueExtractor
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Reports minSdkVersion where e_2 reports targetSdkVersion; a null ApplicationInfo yields
        // an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // components.ComponentsLookup
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        // Independent of s; the list comes straight from the registrar's getComponents.
        return componentRegistrar.getComponents();
    }

    @Override // persistence.EventStore.UseCaseExtensions
    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Turns the incoming throwable into the cause of a SynchronizationException, so callers
        // see this one exception type; no value is ever returned.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    @Override // bc.c_2
    public final Object d(Object obj, Object obj2) {
        // Code 4 compares two stamps, 5 forwards to FenraBexActivity, and 13 discards both
        // arguments; all other codes pair two JSON nodes.
        switch (s) {
            case 4:
                StampImage stampImage = (StampImage) obj;
                StampImage stampImage2 = (StampImage) obj2;
                Intrinsics.checkNotNullParameter(stampImage, "t1");
                Intrinsics.checkNotNullParameter(stampImage2, "t2");
                // The first element records whether the new stamp equals the previous one by
                // equals, and the second is the new stamp, so two equal stamps give (true, t2).
                return new hd.f_2<>(Boolean.valueOf(Intrinsics.areEqual(stampImage, stampImage2)), stampImage2);
            case 5:
                return FenraBexActivity.keepFirstWithEvent((UseCase.UseCaseEvent) obj, (hd.j_2) obj2);
            case 13:
                hd.j_2 first = (hd.j_2) obj;
                hd.j_2 second = (hd.j_2) obj2;
                // Both inputs act only as signals; the same hd.j_2.a value is returned whatever
                // they hold.
                return hd.j_2.a;
            default:
                JsonNode jsonNode = (JsonNode) obj;
                JsonNode jsonNode2 = (JsonNode) obj2;
                Intrinsics.checkNotNullParameter(jsonNode, "o1");
                Intrinsics.checkNotNullParameter(jsonNode2, "o2");
                // Both nodes are checked non-null and kept in argument order, o1 first.
                return new hd.f_2<>(jsonNode, jsonNode2);
        }
    }

    @Override // bc.TriFunction
    public final Object combineAll(Object obj, Object obj2, Object obj3) {
        // Only code 15 combines three booleans; every other code checks that all three arguments
        // are non-null and returns hd.j_2.a.
        switch (s) {
            case 15:
                return SettingChangePasswordActivity.areAllTrue((Boolean) obj, (Boolean) obj2, (Boolean) obj3);
            default:
                Intrinsics.checkNotNullParameter((hd.j_2) obj, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((hd.j_2) obj2, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter((hd.j_2) obj3, "<anonymous parameter 2>");
                return hd.j_2.a;
        }
    }

    @Override // bc.Predicate2
    public final boolean test(Object obj) {
        // Only the memo branch reads this flag; every other branch returns directly.
        boolean matches = false;
        // Explicit codes are 6 to 12, 14, 16, 18 to 23 and 25 to 27; codes 0, 2 to 5, 13, 15, 17,
        // 24 and 28 fall to the default, which accepts every card-source event.
        switch (s) {
            case 6:
                fy.b_2 option = (fy.b_2) obj;
                Objects.requireNonNull(option);
                // Rejects a null option with an exception, then passes only the fy.c_2 subtype.
                return option instanceof fy.c_2;
            case 7:
                List list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Passes a list whose first element is non-null; an empty list, or one whose first
                // element is null, is dropped.
                return CollectionsKt.firstOrNull(list) != null;
            case 8:
                // Only the Authorized kind of finished post state passes; other states, finished
                // or not, are dropped.
                return (PostComposer.PostState) obj instanceof PostComposer.PostState.Finished.Authorized;
            case 9:
                return ManageFollowingUsersActivity.isActivationEvent((UseCase.UseCaseEvent) obj);
            case 10:
                return LabelAttachActivity.isSelectionEvent((UseCase.UseCaseEvent) obj);
            case 11:
                return MyTagListFragment.isVisibleItem((UseCase.UseCaseEvent) obj);
            case 12:
                return MainActivity.isNotNone((OnlineCytaTiaStatus) obj);
            case 14:
                return TaltaTiaOptionFragment.isDeleteResultAccepted((UseCase.UseCaseEvent) obj);
            case 16:
                return EditGalriLiaActivity.isSuccessResult((UseCase.UseCaseEvent) obj);
            case 18:
                return InternationalSentAuthMailActivity.isAuthenticatedResult((UseCase.UseCaseEvent) obj);
            case 19:
                return PersonDetailDeleteCardDialogFragment.isDeleteResult((UseCase.UseCaseEvent) obj);
            case 20:
                return EditingOtherSkillTagListActivity.isLoadedState((UseCase.UseCaseEvent) obj);
            case 21:
                return ProfileCardDetailActivity.isResendLinkRequest((UseCase.UseCaseEvent) obj);
            case 22:
                return SequentialFenbeRaListActivity.isDialogDismissed((UseCase.UseCaseEvent) obj);
            case 23:
                // Compares the pair's t with the key's name() text; code 25 does the same for the
                // chat template key.
                return Intrinsics.areEqual(((hd.f_2) obj).t, SharedKey.SHARED_KEY_TEMPORARYUSER.name());
            case 25:
                return Intrinsics.areEqual(((hd.f_2) obj).t, SharedKey.SHARED_KEY_CHAT_TEMPLATE.name());
            case 26:
                MemoStore.MemoEvent memoEvent = (MemoStore.MemoEvent) obj;
                // Deleted, added and cleared events pass and updated events are dropped; any other
                // event kind throws NoWhenBranchMatchedException, so a new event type needs its
                // own case here.
                if ((memoEvent instanceof MemoStore.MemoEvent.MemoDeleted) || (memoEvent instanceof MemoStore.MemoEvent.MemoAdded) || Intrinsics.areEqual(memoEvent, MemoStore.MemoEvent.MemoCleared.INSTANCE)) {
                    matches = true;
                } else if (!(memoEvent instanceof MemoStore.MemoEvent.MemoUpdated)) {
                    throw new NoWhenBranchMatchedException();
                }
                return matches;
            case 27:
                Integer integer = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(integer, "it");
                // Accepts 0 and above; -1 or any lower value is dropped.
                return integer.intValue() > -1;
            default:
                CardSqliteDataSource.CardSourceEvent cardSourceEvent = (CardSqliteDataSource.CardSourceEvent) obj;
                // Accepts every event without inspecting it, although the cast still throws for an
                // argument of another type.
                return true;
        }
    }
}
