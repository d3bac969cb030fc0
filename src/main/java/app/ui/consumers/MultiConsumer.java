/*
 * Lets one RxJava Consumer class serve many subscriptions. The int variant fixed at construction
 * picks the branch, and target is the object that branch acts on. There are thirty branches:
 * variants 0 to 28, plus a default for any other value. Most branches cast the target and the
 * emitted value and pass both to a static handler on the target's class; a few do the work inline
 * on adapters, a repository, a label or a scan view model. Both casts happen only when a value
 * arrives, so a variant paired with the wrong target or stream type fails with ClassCastException
 * on its first emission.
 */
package app.ui.consumers;

import io.reactivex.rxjava3.disposables.Disposable;

import android.widget.TextView;

import io.reactivex.rxjava3.functions.Consumer;

import app.camera.CameraFlashMode;

import com.fasterxml.jackson.databind.JsonNode;

import app.action.DispatchCallback;

import app.view.EventLogger;

import app.exchange.token.ExchangeNotificationHandler;

import app.items.ItemList;
import app.items.ItemListKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import json.JsonNodes;

import net.eightapp.R;
import net.dorviria.common.ui.views.RecyclerViewEmptySupport;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsAdapter;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;

import onboarding.profile.NameMailPresenter;

import app.cytatia.OnlineExchangedPerson;

import app.person.detail2.PersonRepository;

import app.rx.consumer.PurchaseQueryTask;

import r9.f_2$a;

import app.upload.capture.CameraFacing;

import kotlin.jvm.internal.Intrinsics;

import app.client.ExchangingPerson;
import app.client.SmartExchangeRepository;

import app.dispatch5.UseCase;

public final class MultiConsumer implements Consumer {

    // Selects which of the captured handlers accept() runs.
    public final int variant;
    /**
     * Object the chosen branch acts on. Each branch casts it to the class that branch expects, so
     * the pairing of target and variant is checked only when accept() runs, not here.
     */
    public final Object target;

    /**
     * Neither argument is validated. Any int is accepted, and every value outside 0 to 28,
     * negative ones included, falls into the default branch.
     */
    public MultiConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch also casts obj to the value type its stream emits. For example, variant 1
        // expects a Boolean progress flag, variant 26 a String and variant 28 an ExchangingPerson;
        // any other type throws ClassCastException here.
        switch (this.variant) {
            case 0:
                // The target is passed as the first argument so the static handler can act on that
                // specific activity instance.
                PremiumPromoteActivity.onPurchaseResult((PremiumPromoteActivity) this.target, (PurchaseQueryTask.PurchaseResult) obj);
                return;
            case 1:
                EditCareerSummaryActivity.onProgressChanged((EditCareerSummaryActivity) this.target, (Boolean) obj);
                return;
            case 2:
                TaltaTiaOptionFragment.onSuccess((TaltaTiaOptionFragment) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 3:
                OnlineExchangedPersonViewActivity.onPersonLoaded((OnlineExchangedPersonViewActivity) this.target, (OnlineExchangedPerson) obj);
                return;
            case 4:
                QRCodeCytaTiaMenuActivity.onSuccess((QRCodeCytaTiaMenuActivity) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 5:
                ShareQRCodeOrUrlMenuFragment.onError((ShareQRCodeOrUrlMenuFragment) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 6:
                {
                    MyPageSettingsAdapter myPageSettingsAdapter = (MyPageSettingsAdapter) this.target;
                    ItemList.Change change = (ItemList.Change) obj;
                    // A null adapter fails this check before the change lookup.
                    Intrinsics.checkNotNullParameter(myPageSettingsAdapter, "this$0");
                    ((DispatchCallback) ItemListKt.getAdapterChanges(myPageSettingsAdapter)).accept(change);
                    return;
                }
            case 7:
                OtherSettingsFragment.onSuccess((OtherSettingsFragment) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 8:
                SettingChangePasswordActivity.onUseCaseEvent((SettingChangePasswordActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 9:
                ZaldaVikSettingFragment.onUseCaseEvent((ZaldaVikSettingFragment) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 10:
                EditGalriLiaActivity.onProgressChanged((EditGalriLiaActivity) this.target, (Boolean) obj);
                return;
            case 11:
                InternationalOCRConfirmActivity.onUseCaseEvent((InternationalOCRConfirmActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 12:
                {
                    NameMailPresenter nameMailPresenter = (NameMailPresenter) this.target;
                    Boolean enabled = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(nameMailPresenter, "this$0");
                    // The label is read through the presenter's mailEditLabel holder each time a
                    // flag arrives. Its text colour is then set from pickColor, which receives the
                    // flag as a primitive boolean.
                    TextView mailEditLabel = (TextView) nameMailPresenter.mailEditLabel.getValue();
                    // A null flag fails here with a named check instead of at booleanValue() on
                    // the next line.
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    mailEditLabel.setTextColor(nameMailPresenter.pickColor(enabled.booleanValue()));
                    return;
                }
            case 13:
                InternationalSelectCountryActivity.onUseCaseEvent((InternationalSelectCountryActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 14:
                PreLoginActivity.onUseCaseEvent((PreLoginActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 15:
                {
                    ResendLinkRequestUseCase resendLinkRequestUseCase = (ResendLinkRequestUseCase) this.target;
                    JsonNode jsonNode = (JsonNode) obj;
                    Intrinsics.checkNotNullParameter(resendLinkRequestUseCase, "this$0");
                    PersonRepository personRepository = resendLinkRequestUseCase.tracker;
                    Intrinsics.checkNotNullExpressionValue(jsonNode, "it");
                    // Only the "person" child of the emitted JSON is passed to the tracker
                    // repository's saveDetailFromJson; the rest of the node is not read here.
                    personRepository.saveDetailFromJson(JsonNodes.child(jsonNode, "person"));
                    return;
                }
            case 16:
                PersonDetailEditExchangeDateFragment.onError((PersonDetailEditExchangeDateFragment) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 17:
                PersonDetailRequestCardUpdateFragment.onUseCaseEvent((PersonDetailRequestCardUpdateFragment) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 18:
                EditingOtherSkillTagListActivity.onProgressChanged((EditingOtherSkillTagListActivity) this.target, (Boolean) obj);
                return;
            case 19:
                {
                    FriendCardDetailAdapter friendCardDetailAdapter = (FriendCardDetailAdapter) this.target;
                    List list = (List) obj;
                    yd.i_2<Object>[] properties = FriendCardDetailAdapter.PROPERTIES;
                    Intrinsics.checkNotNullParameter(friendCardDetailAdapter, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The whole emitted list is passed to listDiffer.update together with the
                    // adapter's first declared property, PROPERTIES[0].
                    friendCardDetailAdapter.listDiffer.update(FriendCardDetailAdapter.PROPERTIES[0], list);
                    return;
                }
            case 20:
                ProfileCardDetailActivity.onSuccess((ProfileCardDetailActivity) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 21:
                {
                    RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) this.target;
                    Boolean isEmpty = (Boolean) obj;
                    Intrinsics.checkNotNullExpressionValue(isEmpty, "isEmpty");
                    if (isEmpty) {
                        recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_card_search_description);
                    } else {
                        recyclerViewEmptySupport.setEmptyText(R.string.search_result_screen_no_search_result);
                    }
                    return;
                }
            case 22:
                QuickScanFragment.onItemsChanged((QuickScanFragment) this.target, (ItemList.Change) obj);
                return;
            case 23:
                {
                    SequentialScanViewModel sequentialScanViewModel = (SequentialScanViewModel) this.target;
                    ItemList.Change change = (ItemList.Change) obj;
                    SequentialScanViewModel.Companion companion = SequentialScanViewModel.Companion;
                    Intrinsics.checkNotNullParameter(sequentialScanViewModel, "this$0");
                    // Any list change resets the scan screen the same way: the preview bitmap is
                    // cleared, the card side goes back to FRONT and the counter caption is
                    // rebuilt. The change object itself is never read.
                    sequentialScanViewModel.setPreviewBitmap(null);
                    sequentialScanViewModel.setCardSide(CameraFacing.FRONT);
                    sequentialScanViewModel.closeButtonVisibilityProperty.a(sequentialScanViewModel, SequentialScanViewModel.properties[5], Integer.valueOf(0));
                    // The caption is built after the resets above, so it reflects the state they
                    // leave behind.
                    sequentialScanViewModel.setCounterCaption(sequentialScanViewModel.buildCounterCaption());
                    return;
                }
            case 24:
                ManualCaptureFragment.onFlashModeChanged((ManualCaptureFragment) this.target, (CameraFlashMode) obj);
                return;
            case 25:
                MemoDraftEditActivity.onSuccess((MemoDraftEditActivity) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 26:
                // The emitted value must be a String; it is passed straight to loadCard with the
                // fragment.
                UploadProfileCardSettingsSecondCurrentFragment.loadCard((UploadProfileCardSettingsSecondCurrentFragment) this.target,
                        (String) obj);
                return;
            case 27:
                DradeNorRedirectActivity.onUseCaseEvent((DradeNorRedirectActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 28:
                {
                    SmartExchangeRepository smartExchangeRepository = (SmartExchangeRepository) this.target;
                    ExchangingPerson exchangingPerson = (ExchangingPerson) obj;
                    Intrinsics.checkNotNullParameter(smartExchangeRepository, "this$0");
                    Intrinsics.checkNotNullExpressionValue(exchangingPerson, "it");
                    // Each emitted person is passed to the repository's upsertItem after a null
                    // check on both the repository and the person.
                    smartExchangeRepository.upsertItem(exchangingPerson);
                    return;
                }
            default:
                {
                    // Reached for every variant not listed above. The Disposable emission acts
                    // only as the trigger to register the handler target with the bus.
                    ExchangeNotificationHandler exchangeNotificationHandler = (ExchangeNotificationHandler) this.target;
                    Disposable disposable = (Disposable) obj;
                    Intrinsics.checkNotNullParameter(exchangeNotificationHandler, "this$0");
                    // Registers the handler's producers and subscribers on the shared event bus.
                    r9.b_2 bus = EventLogger.bus;
                    // Throws NullPointerException if the shared bus has not been set.
                    Objects.requireNonNull(bus);
                    bus.d.a(bus);
                    // The result is used as a HashMap from event class to the producer object this
                    // handler supplies for that class.
                    HashMap producers = (HashMap) ((f_2$a) bus.e).a(exchangeNotificationHandler);
                    // Registration runs in three passes: producers, then subscriber sets, then
                    // delivery from producers already stored to the new subscribers. An exception
                    // in a later pass does not undo what earlier passes or iterations stored.
                    for (Class cls : (Set<Class>) producers.keySet()) {
                        r9.e_2 producer = (r9.e_2) producers.get(cls);
                        // Only one producer is stored per event class. putIfAbsent keeps any
                        // existing entry and returns it, and a non-null result aborts with
                        // IllegalArgumentException. The message names the class of each producer's
                        // a value.
                        r9.e_2 registered = (r9.e_2) bus.b.putIfAbsent(cls, producer);
                        if (registered != null) {
                            throw new IllegalArgumentException("Producer method for type " + cls + " found on type "
                                    + String.valueOf(producer.a.getClass()) + ", but already registered by type "
                                    + String.valueOf(registered.a.getClass()) + ".");
                        }
                        Set handlers = (Set) bus.a.get(cls);
                        // A newly stored producer is passed to bus.b together with each handler
                        // already registered for its class. A missing or empty set skips this
                        // step.
                        if (handlers != null && !handlers.isEmpty()) {
                            for (r9.d_2 handler : (Set<r9.d_2>) handlers) {
                                bus.b(handler, producer);
                            }
                        }
                    }
                    // Second pass: the result is used as a map from event class to the set of
                    // handler objects this target contributes.
                    HashMap subscribers = (HashMap) ((f_2$a) bus.e).b(exchangeNotificationHandler);
                    for (Class cls : (Set<Class>) subscribers.keySet()) {
                        Set handlers = (Set) bus.a.get(cls);
                        // When no set exists for the class, a CopyOnWriteArraySet is created. If
                        // putIfAbsent finds a set already stored, that set is used instead, so the
                        // handlers for a class accumulate in one set.
                        if (handlers == null) {
                            handlers = new CopyOnWriteArraySet<>();
                            Set existing = (Set) bus.a.putIfAbsent(cls, handlers);
                            if (existing != null) {
                                handlers = existing;
                            }
                        }
                        // addAll returns false only when none of the target's handlers was new.
                        // For example, if the stored set already holds both of this target's
                        // handlers for a class, nothing is added and the call throws. If even one
                        // handler is new, no exception is raised.
                        if (!handlers.addAll((Set) subscribers.get(cls))) {
                            throw new IllegalArgumentException("Object already registered.");
                        }
                    }
                    // Third pass: for each class the target subscribes to, only this target's
                    // handlers are paired with a stored producer, and only when that producer's d
                    // flag is true.
                    for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
                        Class key = (Class) entry.getKey();
                        r9.e_2 producer = (r9.e_2) bus.b.get(key);
                        if (producer != null && producer.d) {
                            for (r9.d_2 handler : (Set<r9.d_2>) entry.getValue()) {
                                // The producer's d flag is read again on every iteration, so if it
                                // turns false partway through, the remaining handlers in the set
                                // are skipped. Handlers whose own d flag is false are passed over.
                                if (!producer.d) {
                                    break;
                                }
                                if (handler.d) {
                                    bus.b(handler, producer);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
