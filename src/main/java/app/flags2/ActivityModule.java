/*
 * Holds one value whose role is picked by the constructor and recorded in an int kind: a growable
 * list of choice items or plain objects (kinds 0 and 2), a Context from which get() loads flag
 * overrides (kind 1), or a single screen, binder or settings object (the other kinds). Each method
 * casts value to the type its role needs, so calling a method meant for another kind fails with a
 * ClassCastException. The list methods add to and read from the same ArrayList, and toString for
 * kind 0 joins the choice labels. get() reads an overrides file and stores the result in the
 * static field ReactiveExtensions.overrides, which every instance shares, and returns that stored
 * result while the field is non-null.
 */
package app.flags2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.collection.SimpleArrayMap;

import app.company2.CompanyItemBinder;
import kotlin.jvm.internal.Intrinsics;
import app.di.factories.EventParticipantsController;
import app.listeners.BirthdateRegisterDialogStateStore;
import app.events.Absent;
import app.events.FlagStore;
import app.events.OptionalValue;
import app.events.OverrideMap;
import app.events.Present;
import app.events.ReactiveExtensions;
import app.events.ValueSupplier;
import app.ui3.UserItemRenderer;
import app.view.PremiumPlanLabels;

import company.detail.FollowActions;

import postactions.CardPostItemActions;
import postactions.CardRepository2;
import postactions.ForwardingPostItemActions;

import user.settings.UserSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity;
import net.dorviria.component.label.ui.LabelDetailActivity;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.MyPageFragment;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity;
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;

/**
 * ValueSupplier is met through get(), which casts value to Context and so needs an instance built
 * with the Context constructor.
 */
public final class ActivityModule implements ValueSupplier {
    /**
     * Set once by the constructor that ran; the switch statements below read it to decide how to
     * cast value.
     */
    public final int kind;
    /**
     * Its runtime type follows from kind: an ArrayList for kinds 0 and 2, a Context for kind 1,
     * otherwise the object passed to the matching constructor.
     */
    public Object value;

    /**
     * Unlike the screen constructors, this one does not check for null, so a null context only
     * fails later, when get() dereferences it.
     */
    public ActivityModule(Context context) {
        this.kind = 1;
        this.value = context;
    }

    /**
     * This and the other activity and fragment constructors below throw from checkNotNullParameter
     * on a null argument, before value is assigned.
     */
    public ActivityModule(ChatRoomsActivity chatRoomsActivity) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(chatRoomsActivity, "activity");
        this.value = chatRoomsActivity;
    }

    public ActivityModule(LabelDetailActivity labelDetailActivity) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(labelDetailActivity, "activity");
        this.value = labelDetailActivity;
    }

    public ActivityModule(HomeFragment homeFragment) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        this.value = homeFragment;
    }

    public ActivityModule(PremiumPromoteActivity premiumPromoteActivity) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(premiumPromoteActivity, "activity");
        this.value = premiumPromoteActivity;
    }

    public ActivityModule(MyPageFragment myPageFragment) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(myPageFragment, "fragment");
        this.value = myPageFragment;
    }

    public ActivityModule(MyPageSettingsActivity myPageSettingsActivity) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(myPageSettingsActivity, "activity");
        this.value = myPageSettingsActivity;
    }

    public ActivityModule(PhoneRingSettingFragment phoneRingSettingFragment) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(phoneRingSettingFragment, "fragment");
        this.value = phoneRingSettingFragment;
    }

    public ActivityModule(SettingAboutEightActivity settingAboutEightActivity) {
        this.kind = 13;
        Intrinsics.checkNotNullParameter(settingAboutEightActivity, "activity");
        this.value = settingAboutEightActivity;
    }

    public ActivityModule(ZaldaVikSettingFragment zaldaVikSettingFragment) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(zaldaVikSettingFragment, "fragment");
        this.value = zaldaVikSettingFragment;
    }

    public ActivityModule(ConnectedColleaguesActivity connectedColleaguesActivity) {
        this.kind = 14;
        Intrinsics.checkNotNullParameter(connectedColleaguesActivity, "activity");
        this.value = connectedColleaguesActivity;
    }

    public ActivityModule(MemoEditActivity memoEditActivity) {
        this.kind = 15;
        Intrinsics.checkNotNullParameter(memoEditActivity, "activity");
        this.value = memoEditActivity;
    }

    public ActivityModule(PostDetailActivity postDetailActivity) {
        this.kind = 16;
        Intrinsics.checkNotNullParameter(postDetailActivity, "activity");
        this.value = postDetailActivity;
    }

    public ActivityModule(CareerDateSettingsFragment careerDateSettingsFragment) {
        this.kind = 18;
        Intrinsics.checkNotNullParameter(careerDateSettingsFragment, "fragment");
        this.value = careerDateSettingsFragment;
    }

    public ActivityModule(UploadProfileCardSettingsFirstFragment uploadProfileCardSettingsFirstFragment) {
        this.kind = 19;
        Intrinsics.checkNotNullParameter(uploadProfileCardSettingsFirstFragment, "fragment");
        this.value = uploadProfileCardSettingsFirstFragment;
    }

    /**
     * The binder, action and settings constructors here and below store their argument as given,
     * null included.
     */
    public ActivityModule(CompanyItemBinder companyItemBinder) {
        this.kind = 6;
        this.value = companyItemBinder;
    }

    public ActivityModule(FollowActions followActions) {
        this.kind = 4;
        this.value = followActions;
    }

    public ActivityModule(UserSettings userSettings) {
        this.kind = 21;
        this.value = userSettings;
    }

    public ActivityModule(PremiumPlanLabels premiumPlanLabels) {
        this.kind = 20;
        this.value = premiumPlanLabels;
    }

    public ActivityModule(UserItemRenderer userItemRenderer) {
        this.kind = 17;
        this.value = userItemRenderer;
    }

    /**
     * ArrayList throws IllegalArgumentException for a negative size, so the instance is never
     * created in that case.
     */
    public ActivityModule(int size) {
        this.kind = 2;
        this.value = new ArrayList(size);
    }

    /**
     * Kind 0 starts as an empty list with room for five entries; toString and size treat it as a
     * list of ChoiceItem.
     */
    public ActivityModule() {
        this.kind = 0;
        this.value = new ArrayList(5);
    }

    /**
     * Casts to List, so it works for kinds 0 and 2; entries keep insertion order, which choiceAt
     * and toString depend on.
     */
    public void addChoice(ChoiceItem choiceItem) {
        ((List) this.value).add(choiceItem);
    }

    /**
     * The argument must be an Object[] or the cast throws; an empty array leaves the list
     * untouched.
     */
    public void addAll(Object obj) {
        Object[] objArr = (Object[]) obj;
        if (objArr.length > 0) {
            ArrayList arrayList = (ArrayList) this.value;
            // Grows the backing array once for the whole batch: with 3 stored items and 4 new ones
            // the capacity becomes at least 7 before any copy.
            arrayList.ensureCapacity(arrayList.size() + objArr.length);
            Collections.addAll((ArrayList) this.value, objArr);
        }
    }

    /**
     * Unlike addChoice this accepts any object, so a kind 0 list filled this way makes choiceAt
     * and toString fail their ChoiceItem cast.
     */
    public void addItem(Object obj) {
        ((ArrayList) this.value).add(obj);
    }

    /**
     * Every kind takes the same path: the store is checked for null and returned as the
     * ParticipantActions type, which compiles only because the store type implements it.
     */
    public EventParticipantsController.ParticipantActions checkImpl(BirthdateRegisterDialogStateStore birthdateRegisterDialogStateStore) {
        switch (this.kind) {
            case 7:
                Intrinsics.checkNotNullParameter(birthdateRegisterDialogStateStore, "impl");
                return birthdateRegisterDialogStateStore;
            case 10:
                Intrinsics.checkNotNullParameter(birthdateRegisterDialogStateStore, "impl");
                return birthdateRegisterDialogStateStore;
            default:
                Intrinsics.checkNotNullParameter(birthdateRegisterDialogStateStore, "impl");
                return birthdateRegisterDialogStateStore;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when i is negative or not below size().
     */
    public ChoiceItem choiceAt(int i) {
        return (ChoiceItem) ((List) this.value).get(i);
    }

    /**
     * Only kinds 5 and 11 hold an Activity; the default branch casts to MyPageSettingsActivity, so
     * any other kind throws ClassCastException here.
     */
    public Activity getActivity() {
        switch (this.kind) {
            case 5:
                return (LabelDetailActivity) this.value;
            default:
                return (MyPageSettingsActivity) this.value;
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 is rendered from its entries; every other kind keeps Object's
        // class-name-and-hash form.
        switch (this.kind) {
            case 0:
                StringBuffer stringBuffer = new StringBuffer();
                // The loop starts at index 1, so the entry at index 0 never appears in the text.
                for (int i = 1; i < size(); i++) {
                    stringBuffer.append(choiceAt(i));
                    if (i < size() - 1) {
                        // A '/' goes in before the next entry only when that entry has type 1 or
                        // 2: for entries a, b(type 3), c(type 1), d(type 2) the result is "b/c/d".
                        int type = choiceAt(i + 1).type;
                        if (type == 1 || type == 2) {
                            stringBuffer.append('/');
                        }
                    }
                }
                return stringBuffer.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the same argument typed as CardRepository2 after the null check, whatever the kind.
     */
    public CardRepository2 validateActions(CardPostItemActions cardPostItemActions) {
        switch (this.kind) {
            case 7:
                Intrinsics.checkNotNullParameter(cardPostItemActions, "postItemListActions");
                return cardPostItemActions;
            default:
                Intrinsics.checkNotNullParameter(cardPostItemActions, "postItemListActions");
                return cardPostItemActions;
        }
    }

    /**
     * Each case checks for null and returns the argument unchanged as CardPostItemActions, so kind
     * has no effect on the result.
     */
    public CardPostItemActions validateItemActions(ForwardingPostItemActions forwardingPostItemActions) {
        switch (this.kind) {
            case 7:
                Intrinsics.checkNotNullParameter(forwardingPostItemActions, "postItemListActions");
                return forwardingPostItemActions;
            case 10:
                Intrinsics.checkNotNullParameter(forwardingPostItemActions, "postItemListActions");
                return forwardingPostItemActions;
            default:
                Intrinsics.checkNotNullParameter(forwardingPostItemActions, "postItemListActions");
                return forwardingPostItemActions;
        }
    }

    /**
     * Valid only for kinds 0 and 2; any other kind fails the cast because value is not a list.
     */
    public int size() {
        switch (this.kind) {
            case 0:
                return ((List) this.value).size();
            default:
                return ((ArrayList) this.value).size();
        }
    }

    /**
     * Follows ArrayList.toArray: a large enough array is filled and returned, otherwise a new
     * array of the same component type is made.
     */
    public Object[] toArray(Object[] objArr) {
        return ((ArrayList) this.value).toArray(objArr);
    }

    @Override
    public final Object get() {
        // Kind must be 1; any other value type throws ClassCastException before the lock is taken.
        Context context = (Context) this.value;
        // Touches the flag store before the overrides are read.
        Object lock = FlagStore.lock;
        OptionalValue overrides;
        // Locking on the class lets one thread at a time read and fill the shared field, so
        // concurrent first calls load the file once and the others reuse its result.
        synchronized (ReactiveExtensions.class) {
            overrides = ReactiveExtensions.overrides;
            // Null means not loaded yet; Absent is also stored, so on builds without overrides
            // later calls skip the build check.
            if (overrides == null) {
                String buildType = Build.TYPE;
                String buildTags = Build.TAGS;
                // Overrides are only read on eng/userdebug builds signed with dev or test keys.
                if ((buildType.equals("eng") || buildType.equals("userdebug")) && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"))) {
                    // Switching to device protected storage lets the file be found even before the
                    // user first unlocks the device.
                    if (!context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // The policy returned here is the one in force before both relaxations, so
                    // restoring it in the finally block undoes the write relaxation as well.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File overridesFile;
                        try {
                            // getDir creates the private directory when missing; a
                            // RuntimeException from it is treated like a missing file.
                            overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            overridesFile = null;
                        }
                        OptionalValue fileOption;
                        if (overridesFile != null && overridesFile.exists()) {
                            fileOption = new Present(overridesFile);
                        } else {
                            fileOption = Absent.INSTANCE;
                        }
                        if (fileOption.isPresent()) {
                            File file = (File) fileOption.get();
                            try {
                                // Reads with the platform default charset; every line is parsed
                                // before the map is built.
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                                OverrideMap overrideMap;
                                try {
                                    SimpleArrayMap simpleArrayMap = new SimpleArrayMap();
                                    HashMap decodedValues = new HashMap();
                                    while (true) {
                                        String line = bufferedReader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // Splitting with a limit of 3 keeps spaces inside the
                                        // value: "grp a%20b x y" gives group "grp", name "a b" and
                                        // value "x y".
                                        String[] parts = line.split(" ", 3);
                                        // Blank lines and lines with fewer than three
                                        // space-separated fields are skipped.
                                        if (parts.length != 3) {
                                            continue;
                                        }
                                        // The group name is stored as written, while the flag name
                                        // and value are URI-decoded.
                                        String groupName = new String(parts[0]);
                                        String flagName = Uri.decode(new String(parts[1]));
                                        // Repeated raw values reuse the already decoded string
                                        // instead of decoding again.
                                        String flagValue = (String) decodedValues.get(parts[2]);
                                        if (flagValue == null) {
                                            String rawValue = new String(parts[2]);
                                            flagValue = Uri.decode(rawValue);
                                            // Caches short values and values that needed no decoding.
                                            if (flagValue.length() < 1024 || flagValue == rawValue) {
                                                decodedValues.put(rawValue, flagValue);
                                            }
                                        }
                                        // Groups map to inner maps of name to value; a later line
                                        // with the same group and name replaces the earlier value.
                                        if (!simpleArrayMap.containsKey(groupName)) {
                                            simpleArrayMap.put(groupName, new SimpleArrayMap());
                                        }
                                        ((SimpleArrayMap) simpleArrayMap.get(groupName)).put(flagName, flagValue);
                                    }
                                    file.toString();
                                    context.getPackageName();
                                    overrideMap = new OverrideMap(simpleArrayMap);
                                } catch (Throwable th) {
                                    try {
                                        bufferedReader.close();
                                    } catch (Throwable th2) {
                                        try {
                                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    throw th;
                                }
                                bufferedReader.close();
                                overrides = new Present(overrideMap);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            overrides = Absent.INSTANCE;
                        }
                    } finally {
                        // Runs on success and on failure, so the caller's thread never keeps the
                        // relaxed disk policy.
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                } else {
                    overrides = Absent.INSTANCE;
                }
                // Set only inside the lock, so callers see either null or a fully built result.
                ReactiveExtensions.overrides = overrides;
            }
        }
        return overrides;
    }
}
