/*
 * Groups stateless callbacks behind one class in which the integer code s chooses each method's
 * branch; twenty-five singletons hold codes 0 to 24. The interpolator, value extractor, cursor
 * reader, update listener and three-argument combiner ignore s, so only d and test vary by
 * instance. Several test branches compare a pair's t element against a preference key name, which
 * narrows a stream of key changes down to one key. A code without an explicit branch takes the
 * default of each switch, so choosing the wrong singleton yields that default behavior without any
 * error.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import bc.Predicate2;
import bc.TriFunction;

import career.CareerForm;

import app.client.ConnectionState;
import app.client.NearbyClient;

import app.flags.ApplicationFlagRepository;

import hd.j_2;

import app.items.ItemList;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.post.action.PostMentionCreator;

import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;

import persistence.EventStore;

import app.preferences.SharedKey;

import onboarding.profile.AccountPresenter;

import scan.EntryTier;

import transport.PayloadEncoding;

import updates.Update;
import updates.UpdateSource;

import app.dispatch5.UseCase;

import versions.VersionInfo;

import yd.i_2;

public final class e_2 implements Interpolator, EventStore.UseCaseExtensions, VersionInfo.ValueExtractor, UpdateSource.Listener, Predicate2, bc.c_2, TriFunction {
    public static final e_2 t = new e_2(0);
    public static final e_2 u = new e_2(1);
    public static final e_2 v = new e_2(2);
    public static final e_2 w = new e_2(3);
    public static final e_2 x = new e_2(4);
    public static final e_2 y = new e_2(5);
    public static final e_2 z = new e_2(6);
    public static final e_2 A = new e_2(7);
    public static final e_2 B = new e_2(8);
    public static final e_2 C = new e_2(9);
    public static final e_2 D = new e_2(10);
    public static final e_2 E = new e_2(11);
    public static final e_2 F = new e_2(12);
    public static final e_2 G = new e_2(13);
    public static final e_2 H = new e_2(14);
    public static final e_2 I = new e_2(15);
    public static final e_2 J = new e_2(16);
    public static final e_2 K = new e_2(17);
    public static final e_2 L = new e_2(18);
    public static final e_2 M = new e_2(19);
    public static final e_2 N = new e_2(20);
    public static final e_2 O = new e_2(21);
    public static final e_2 P = new e_2(22);
    public static final e_2 Q = new e_2(23);
    public static final e_2 R = new e_2(24);
    /**
     * Branch selector fixed at construction; the field names t through R map in order to codes 0
     * through 24.
     */
    public final int s;

    public e_2(int i1) {
        s = i1;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        // Same for every instance; it delegates to Transition.a without consulting s.
        return Transition.a(f);
    }

    /**
     * The body is empty, so registering any instance as a listener has no effect on the updates it
     * receives.
     */
    @Override // updates.UpdateSource.Listener
    public final void onUpdate(Update update) {
    }

    @Override // versions.VersionInfo.ValueExtractor
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // targetSdkVersion is an int, so a value of 30 becomes the string "30"; a null
        // ApplicationInfo yields an empty string instead.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // persistence.EventStore.UseCaseExtensions
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Reads only the next row: an exhausted or empty cursor yields null, and any rows after
        // that one are ignored.
        if (!cursor.moveToNext()) {
            return null;
        }
        // Boxes the first column of that row as a Long.
        return Long.valueOf(cursor.getLong(0));
    }

    @Override // bc.c_2
    public final Object d(Object obj, Object obj2) {
        // Code 6 merges a flag with a count, 10 combines two strings through the password screen,
        // 11 ORs two flags, and 20 returns j_2.a after checking both arguments; every other code
        // returns sd.j_2.l applied to two strings.
        switch (s) {
            case 6:
                return ChatRoomListFragment.combineFlagAndCount((Boolean) obj, (Integer) obj2);
            case 10:
                return SettingChangePasswordActivity.combineInputs((String) obj, (String) obj2);
            case 11:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Date date = AccountPresenter.defaultBirthDate;
                // Logical OR, so false and true gives true; each unboxing throws
                // NullPointerException if its argument is null.
                return Boolean.valueOf(booleanValue || booleanValue2);
            case 20:
                sd.j_2.x((j_2) obj, "<anonymous parameter 0>");
                sd.j_2.x((j_2) obj2, "<anonymous parameter 1>");
                return j_2.a;
            default:
                return sd.j_2.l((String) obj, (String) obj2);
        }
    }

    @Override // bc.TriFunction
    public final Object combineAll(Object obj, Object obj2, Object obj3) {
        // Ignores s; the first argument is checked but not used, and only the second and third
        // arguments are kept, in that order, in the returned pair.
        ItemList.Change change = (ItemList.Change) obj;
        fy.b_2 option = (fy.b_2) obj2;
        EntryTier entryTier = (EntryTier) obj3;
        sd.j_2.x(change, "<anonymous parameter 0>");
        sd.j_2.x(option, "promotionMessage");
        sd.j_2.x(entryTier, "cardStatus");
        return new hd.f_2<>(option, entryTier);
    }

    @Override // bc.Predicate2
    public final boolean test(Object obj) {
        // Explicit branches cover codes 4, 5, 7, 8, 9, 12 to 19 and 21; codes 0 to 3, 6, 10, 11,
        // 20 and 22 to 24 fall to the default birthday-and-gender update check.
        switch (s) {
            case 4:
                fy.b_2 option = (fy.b_2) obj;
                Objects.requireNonNull(option);
                // Rejects a null option with an exception, then passes only the fy.c_2 subtype.
                return option instanceof fy.c_2;
            case 5:
                Boolean enabled = (Boolean) obj;
                sd.j_2.w(enabled, "it");
                return enabled.booleanValue();
            case 7:
                return FenraBexActivity.isPresent((UseCase.UseCaseEvent) obj);
            case 8:
                return LatestDorviRiaConfirmActivity.isRejectedState((UseCase.UseCaseEvent) obj);
            case 9:
                String str = (String) obj;
                sd.j_2.w(str, "it");
                // A string of length 0 is dropped; any longer string passes.
                return str.length() > 0;
            case 12:
                return MutualAcquaintanceListDialogFragment.isNotEmpty((List) obj);
            case 13:
                return LinkRequestWithEmailActivity.isErrorEvent((UseCase.UseCaseEvent) obj);
            case 14:
                // Matches on the use case that produced the event, not on the event's type, so any
                // event from a PostMentionCreator passes.
                return ((UseCase.UseCaseEvent) obj).getUseCase() instanceof PostMentionCreator;
            case 15:
                // Reference comparison is enough because each enum constant exists only once.
                return (CareerForm.CareerField) obj == CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL;
            case 16:
                hd.f_2 tooltipPair = (hd.f_2) obj;
                i_2<Object>[] delegatedProperties = ApplicationFlagRepository.delegatedProperties;
                // Unlike codes 19 and 21, this branch compares against a string literal rather
                // than a SharedKey name.
                return sd.j_2.l(tooltipPair.t, "KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY");
            case 17:
                hd.f_2 appealPair = (hd.f_2) obj;
                i_2<Object>[] properties = ApplicationFlagRepository.delegatedProperties;
                return sd.j_2.l(appealPair.t, "KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL");
            case 18:
                hd.f_2 pair = (hd.f_2) obj;
                NearbyClient.NearbyLogger nearbyLogger = NearbyClient.logger;
                return ((ConnectionState) pair.t).isConnected();
            case 19:
                // Compares against the enum constant's name() string, so the pair's t must hold
                // the key as text, not as the enum value itself.
                return sd.j_2.l(((hd.f_2) obj).t, SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER.name());
            case 21:
                // t is cast to String before the comparison, so a non-null t of another type
                // throws ClassCastException.
                return sd.j_2.l((String) ((hd.f_2) obj).t, SharedKey.SHARED_KEY_DISPLAYED_CREATE_COMPANY_ACCOUNT_ITEM.name());
            default:
                return EditBirthdayAndGenderActivity.isUpdateSuccess((UseCase.UseCaseEvent) obj);
        }
    }
}
