/*
 * Routes callbacks from analytics, remote config, crash reporting, Airship, reactive sources and
 * task continuations to one target object kept in obj. The single-purpose methods (logEvent,
 * onSuccess, both then methods, onAirshipReady, subscribe(SingleValueEmitter) and execute) ignore
 * type and always cast obj to one fixed class. subscribe(ValueEmitter), accept and test switch on
 * type, and the same code means different targets in each: 10 is a CommentInputStateStore in
 * subscribe but an EditBirthdayAndGenderActivity in accept. Every branch casts obj and the
 * argument without checking, so whoever builds an instance must pair each code with the matching
 * class, or a ClassCastException follows.
 */
package app.ui.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.concurrent.futures.ToastHelper;
import androidx.core.content.res.DeferredAction;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.automation.AutomationModule;
import com.urbanairship.iam.actions.LandingPageAction;

import io.realm.ObservableResults;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.eightapp.R;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment;
import net.dorviria.datasource.sqlite.PhotoData;
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus;
import net.dorviria.domain.skill.SkillTag;
import net.dorviria.domain.user.UserIcon;
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;
import net.dorviria.ui.smartExchange.nearBy.NearByExchangeNavigationActivity;

import app.account.SyncTask;
import airship.AirshipUtilImpl;
import api.client.ApiException;
import camera.CaptureController;
import capabilities.LooperCapabilities;
import app.career.PersonProfileItemStore;
import app.career.SchoolListStore;
import realm.CollectionChange;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.collections.ListExtensions;
import app.colleague.ProfileItem;
import company2.CompanyOverviewStore;
import app.contacts.ContactListItem;
import creation.ObservableFromSource;
import app.result.PersonDetailStore;
import disposables.CancelOnDispose;
import disposables.DisposableReferences;
import disposal.RunnableDisposables;
import app.events.ReactiveExtensions;
import app.ui.exchange.OnlineCytaTiaStatusStore;
import fields.FieldFactory;
import app.friendcard.LabelNameProvider;
import app.friendcard.PhotoScanResultList;
import functions.ValueConsumer;
import functions.ValuePredicate;
import post.fenrabex.PostHiringRequirements;
import app.items.ItemList;
import jobs.Job;
import layout.RootLayoutListener;
import layout.RootLayoutUnregistrar;
import app.model5.ResultsChangeListener;
import app.mention.CommentInputStateStore;
import app.mention.LayoutListenerCanceller;
import app.person.detail.ProfileCardDetailMenuItemsStore;
import nearby.NearbyDetectionView;
import ocr2.OCRResult;
import onboarding.profile.NameMailPresenter;
import core.option.Option;
import card.view.PersonList;
import app.photos.PhotoDataList;
import reactive.OnObservableSubscribe;
import reactive.OnSingleSubscribe;
import reactive.SingleValueEmitter;
import reactive.ValueEmitter;
import recommendation.CollaboratablePeopleRecommendation;
import remoteconfig.FetchedConfig;
import scan.EntryTier;
import scan.ScanDetailItem;
import single.ResultCallbacks;
import company.page.CompanyStatus;
import app.contacts2.CollaboratablePeopleRecommendationStore;
import app.core.sd.LazyFactory;
import support.NullChecks;
import sync.SyncGuard;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.SuccessTaskContinuation;
import tasks.TaskContinuation;
import tasks.TaskResults;
import text.StringChecks;
import toggle.ToggleSettingView;
import transition.Transition2;
import app.dispatch5.UseCase;
import values.Pair2;
import kotlin.Unit;
import app.deeplink.AppVersion;
import app.view.TextViewHelper;

// Adapter implementing multiple functional interfaces by delegating to an enclosed object
public final class ConsumerAdapter implements SyncGuard.Section, AnalyticsEventLogger, TaskContinuation, SuccessListener, SuccessTaskContinuation, OnSingleSubscribe, ValuePredicate, OnObservableSubscribe, UAirship.OnReadyCallback, ValueConsumer {

	/**
	 * Picks the branch in the switching methods; any code without its own case falls to that
	 * method's default branch.
	 */
	public final int type;
	/**
	 * Set once and never reassigned, so an instance stays bound to one target for its whole life.
	 */
	public final Object obj;

	/**
	 * The target comes first and the code second, the reverse of the field order.
	 */
	public ConsumerAdapter(Object target, int type) {
		this.type = type;
		this.obj = target;
	}

	@Override
	public void logEvent(String eventName, Bundle params) {
		// Passes the event name and bundle on unchanged; obj must be an AnalyticsDeferredProxy.
		AnalyticsDeferredProxy.forwardAnalyticsEvent((AnalyticsDeferredProxy)this.obj, eventName, params);
	}

	@Override
	public void onSuccess(Object object) {
		// The result is cast to Boolean, so a task that completes with any other type throws here.
		RemoteConfigManager.onFetchAndActivateSuccess((RemoteConfigManager)this.obj, (Boolean)object);
	}

	@Override
	public Object then(PendingTask task) {
		// Whatever the coordinator's helper returns becomes this continuation's result.
		return SessionReportingCoordinator.onReportSendComplete((SessionReportingCoordinator)this.obj, task);
	}

	@Override
	public PendingTask then(Object object) {
		var fetchResponse = (ConfigFetchHandler.FetchResponse)this.obj;
		FetchedConfig fetchedConfig = (FetchedConfig)object;
		int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
		// Completes at once with the FetchResponse held in obj.
		return TaskResults.forResult(fetchResponse);
	}

	@Override
	public void onAirshipReady(UAirship airship) {
		var airshipUtil = (AirshipUtilImpl)this.obj;
		NullChecks.checkNotNullParameter(airshipUtil, "this$0");
		NullChecks.checkNotNullParameter(airship, "airship");

		// Reaches the automation module through UAirship.shared(), not through the airship
		// argument, and sets the in-app message display mode before any actions are registered.
		UAirship.shared().getComponent(AutomationModule.class).messageManager.setDisplayMode(1);

		var callback = airshipUtil.lifecycleCallbacks;
		// Actions are registered only when lifecycleCallbacks is a LandingPageAction; otherwise
		// the ready callback only sets the display mode.
		if (callback instanceof LandingPageAction) {
			airship.getActionRegistry().registerAction((Action)callback, "landing_page_action");
			// Registers the same action object under a second name, reading the field again after
			// the instanceof check.
			airship.getActionRegistry().registerAction((Action)airshipUtil.lifecycleCallbacks, "^p");
		}
	}

	@Override
	public void subscribe(SingleValueEmitter receiver) {
		SyncTask syncTask = (SyncTask)this.obj;
		NullChecks.checkNotNullParameter(syncTask, "this$0");

		// Stores the app version read from the context; save() follows so the value is persisted
		// before the single emits.
		syncTask.preferences.putAppVersion(new AppVersion(ReactiveExtensions.fromContext(syncTask.context)));
		syncTask.preferences.save();

		// Emits Unit only after save() returns, so downstream code runs once the preferences are
		// written; the receiver must be a ResultCallbacks.ResultEmitter.
		Unit result = Unit.INSTANCE;
		((ResultCallbacks.ResultEmitter)receiver).emitResult(result);
	}

	@Override
	public void subscribe(ValueEmitter receiver) {
		// Code 10 watches the layout of an activity's root view; every other code watches a Realm
		// result set.
		switch (type) {
			case 10: {
				var mentionStore = (CommentInputStateStore)this.obj;
				NullChecks.checkNotNullParameter(mentionStore, "this$0");

				var activity = mentionStore.activity;
				// Wraps the receiver in a callback that is handed to the layout listener below.
				var callback = new ActivityCallback(receiver, 7);
				// Runs after the callback is built but before any view lookup, so a null activity
				// fails with this message and no listener is added.
				Objects.requireNonNull(activity, "Parameter:activity must not be null");

				final ViewGroup decorView = (ViewGroup)activity.findViewById(android.R.id.content);
				// The first child of the content frame is the view set as the activity's content;
				// with no child this is null and the next listener call throws.
				final View rootView = decorView.getChildAt(0);

				final RootLayoutListener onGlobalLayoutListener = new RootLayoutListener(activity, rootView, callback);
				rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

				// Built with the same listener instance that was added above, so teardown acts on
				// exactly that registration.
				final RootLayoutUnregistrar runnable = new RootLayoutUnregistrar(activity, onGlobalLayoutListener);

				final LayoutListenerCanceller canceller = new LayoutListenerCanceller(runnable);
				// Ties teardown to the emitter, so disposing the subscription runs the canceller,
				// which wraps the unregistrar.
				DisposableReferences.set((ObservableFromSource.SourceEmitter)receiver, new CancelOnDispose(canceller));
				break;
			}
			default: {
				var observable = (ObservableResults)this.obj;
				NullChecks.checkNotNullParameter(observable, "$this_asObservable");

				// If the results are no longer valid nothing is registered and nothing is emitted,
				// so the subscriber receives neither items nor completion.
				if (observable.results.isValid()) {
					var listener = new ResultsChangeListener(receiver);
					observable.realm.checkIfValid();
					((LooperCapabilities)observable.realm.sharedRealm.capabilities).checkCanDeliverNotification("Listeners cannot be used on current thread.");

					observable.results.addListener(observable, listener);
					// The disposable is built from the same observable and listener that were just
					// registered, so disposing the emitter acts on that pair.
					var runnable = RunnableDisposables.fromRunnable(new DeferredAction(observable, listener, 2));
					var emitter = (ObservableFromSource.SourceEmitter)receiver;
					DisposableReferences.set(emitter, runnable);
					// Emits the current results at once with a null change set, so subscribers get
					// data before the first real change notification.
					emitter.emitNext(new CollectionChange<>(observable, null));
				}
				break;
			}
		}
	}

	@Override
	public Object execute() {
		var executionContext = (ExecutionContext)this.obj;
		// Loads every stored job and dispatches each at priority 1, in the store's iteration
		// order; an empty store dispatches nothing, and the method always returns null.
		Iterator<Job> tasks = executionContext.store.loadJobs().iterator();
		while (tasks.hasNext()) {
			Job task = tasks.next();
			executionContext.scheduler.dispatch(task, 1);
		}
		return null;
	}

	@Override
	public void accept(Object object) {
		switch (type) {
			case 0: {
				var personList = (PersonList)this.obj;
				List list = (List)object;
				NullChecks.checkNotNullParameter(personList, "this$0");
				NullChecks.checkNotNullExpressionValue(list, "it");
				// Cases 0, 1, 2, 7 and 9 share one pattern: after the null checks, the incoming
				// value replaces the target's field outright, with no merge.
				personList.items = list;
				break;
			}
			case 1: {
				var schoolStore = (SchoolListStore)this.obj;
				List list = (List)object;
				NullChecks.checkNotNullParameter(schoolStore, "this$0");
				NullChecks.checkNotNullExpressionValue(list, "it");
				schoolStore.items = list;
				break;
			}
			case 2: {
				var profileStore = (PersonProfileItemStore)this.obj;
				List list = (List)object;
				NullChecks.checkNotNullParameter(profileStore, "this$0");
				NullChecks.checkNotNullExpressionValue(list, "it");
				profileStore.items = list;
				break;
			}
			case 3: {
				var exchangeStore = (OnlineCytaTiaStatusStore)this.obj;
				OnlineCytaTiaStatus status = (OnlineCytaTiaStatus)object;
				NullChecks.checkNotNullParameter(exchangeStore, "this$0");
				// Unlike the neighbouring cases, the status value itself is not null-checked
				// before it is stored.
				exchangeStore.status = status;
				break;
			}
			case 4: {
				var detailStore = (PersonDetailStore)this.obj;
				Option option = (Option)object;
				NullChecks.checkNotNullParameter(detailStore, "this$0");
				// An empty Option clears currentValue to null instead of keeping the previous
				// item.
				detailStore.currentValue = (ProfileItem)option.getOrNull();
				break;
			}
			case 5: {
				var menuStore = (ProfileCardDetailMenuItemsStore)this.obj;
				Option option = (Option)object;
				NullChecks.checkNotNullParameter(menuStore, "this$0");
				NullChecks.checkNotNullExpressionValue(option, "it");
				// The Option itself is stored, not unwrapped, so an empty Option is kept as empty.
				menuStore.items = option;
				break;
			}
			case 6: {
				var contactStore = (CollaboratablePeopleRecommendationStore)this.obj;
				List<Object> list = (List<Object>)object;
				NullChecks.checkNotNullParameter(contactStore, "this$0");
				NullChecks.checkNotNullExpressionValue(list, "it");

				// collectionSizeOrDefault presizes the list to the input's size when it is a
				// Collection, otherwise to 10.
				ArrayList<ContactListItem.PeopleRecommendationItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
				for (Object item : list) {
					var rec = (CollaboratablePeopleRecommendation)item;
					SkillTag skillTag = rec.skillTag;
					int peopleCount = rec.peopleCount;
					Iterable<String> urls = rec.photoUrls;
					ArrayList<UserIcon> icons = new ArrayList<UserIcon>(CollectionsKt.collectionSizeOrDefault(urls, 10));

					for (String url : urls) {
						NullChecks.checkNotNullParameter(url, "url");
						// An empty URL becomes the NoImage placeholder; for example, photoUrls
						// holding an empty string and then one real URL give icons [NoImage,
						// Url(second)], in the same order.
						UserIcon icon = StringChecks.isNullOrEmpty(url) ? (UserIcon) UserIcon.NoImage.instance : new UserIcon.Url(url);
						icons.add(icon);
					}

					items.add(new ContactListItem.PeopleRecommendationItem(skillTag, peopleCount, icons));
				}

				// Replaces the whole store with a single item that wraps all recommendations; an
				// empty input list gives an item with no entries.
				contactStore.store = new ContactListItem.PeopleRecommendationsItem(items);
				break;
			}
			case 7: {
				var labelStore = (LabelNameProvider)this.obj;
				String label = (String)object;
				NullChecks.checkNotNullParameter(labelStore, "this$0");
				NullChecks.checkNotNullExpressionValue(label, "it");
				labelStore.labelName = label;
				break;
			}
			case 8: {
				var photoScanResult = (PhotoScanResultList)this.obj;
				Pair2 pair = (Pair2)object;
				NullChecks.checkNotNullParameter(photoScanResult, "this$0");

				// The photo is looked up by the stored photoId each time; if it is missing, the
				// list is emptied instead of built.
				PhotoData photoData = photoScanResult.photoDataDao.getPhotoData(photoScanResult.photoId);
				// pair.first is an Option holding the correction hint and pair.second is the entry
				// tier; an empty Option gives a null hint.
				var correctionHint = (ScanDetailItem.CorrectionHint)((Option)pair.first).getOrNull();
				var entryTier = (EntryTier)pair.second;
				List itemList;

				if (photoData == null) {
					itemList = EmptyList.INSTANCE;
				} else {
					// Without a hint, tip is null for every field.
					Transition2 tip = correctionHint != null ? correctionHint.tip : null;
					// Builds 13 rows: an action row, the hint, then 11 fields that each start
					// empty and share the same tip and full-entry flag. For example, a tier that
					// is not a full entry gives SecondaryAction first and creates every field with
					// false.
					ScanDetailItem[] items = new ScanDetailItem[]{
							entryTier.isFullEntry() ? ScanDetailItem.ActionRow.PrimaryAction.instance : ScanDetailItem.ActionRow.SecondaryAction.instance,
							correctionHint,
							FieldFactory.createField(ScanDetailItem.ScanDetailField.NAME, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.COMPANY_NAME, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.DEPARTMENT, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.TITLE, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.MAIL, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.COMPANY_PHONE, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.FAX, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.MOBILE_PHONE, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.POSTAL_CODE, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.ADDRESS, "", tip, entryTier.isFullEntry()),
							FieldFactory.createField(ScanDetailItem.ScanDetailField.URL, "", tip, entryTier.isFullEntry())
					};
					itemList = ListExtensions.listOfArray(items);
				}

				// The previous rows are replaced whether or not the photo was found.
				photoScanResult.items = itemList;
				break;
			}
			case 9: {
				var postStore = (PostHiringRequirements)this.obj;
				List list = (List)object;
				NullChecks.checkNotNullParameter(postStore, "this$0");
				NullChecks.checkNotNullExpressionValue(list, "it");
				postStore.requirements = list;
				break;
			}
			case 10: {
				var activity = (EditBirthdayAndGenderActivity)this.obj;
				EditBirthdayAndGenderActivity.handleUpdateResult(activity, (UseCase.UseCaseEvent)object);
				break;
			}
			case 11: {
				var viewItem = (ToggleSettingView)this.obj;
				Boolean enabled = (Boolean)object;
				NullChecks.checkNotNullParameter(viewItem, "this$0");
				NullChecks.checkNotNullExpressionValue(enabled, "it");

				// Exactly one of the two rows gets the check icon; the other receives 0 in place
				// of a drawable resource.
				if (enabled.booleanValue()) {
					TextView enableView = viewItem.getEnableItem();
					NullChecks.checkNotNullExpressionValue(enableView, "enableItem");
					TextViewHelper.setRightDrawable(enableView, R.drawable.check_setting_icon);

					TextView disableView = viewItem.getDisableItem();
					NullChecks.checkNotNullExpressionValue(disableView, "disableItem");
					TextViewHelper.setRightDrawable(disableView, 0);
				} else {
					TextView enableView = viewItem.getEnableItem();
					NullChecks.checkNotNullExpressionValue(enableView, "enableItem");
					TextViewHelper.setRightDrawable(enableView, 0);

					TextView disableView = viewItem.getDisableItem();
					NullChecks.checkNotNullExpressionValue(disableView, "disableItem");
					TextViewHelper.setRightDrawable(disableView, R.drawable.check_setting_icon);
				}
				break;
			}
			case 12: {
				var fragment = (CsvDownloadCreateFragment)this.obj;
				CsvDownloadCreateFragment.openDownloadLinkOnStatus(fragment, (UseCase.UseCaseEvent)object);
				break;
			}
			case 13: {
				var activity = (NearByExchangeNavigationActivity)this.obj;
				Unit unit = (Unit)object;
				NearByExchangeNavigationActivity.openNearByExchange(activity, unit);
				break;
			}
			case 14: {
				var discoveryStore = (NearbyDetectionView)this.obj;
				ItemList.Change change = (ItemList.Change)object;
				NullChecks.checkNotNullParameter(discoveryStore, "this$0");

				// A value of 0 is View.VISIBLE, so the detected view is shown before its animation
				// starts; the change contents are not read.
				discoveryStore.getDetectedView().setVisibility(0);
				var animation = AnimationUtils.loadAnimation(discoveryStore.context, R.anim.activity_near_by_exchange_detected_animation);
				discoveryStore.getDetectedView().startAnimation(animation);
				break;
			}
			default: {
				// Holding the context weakly means a collected context silently drops the error.
				Reference weakRef = (WeakReference)this.obj;
				var throwable = (Throwable)object;
				NullChecks.checkNotNullParameter(weakRef, "$weak");

				var context = (Context)weakRef.get();
				if (context != null) {
					if (throwable instanceof ApiException) {
						NullChecks.checkNotNullExpressionValue(throwable, "it");
						// API errors get their own handling; any other throwable falls back to a
						// generic server-error toast.
						LazyFactory.showApiError((ApiException)throwable, context);
					} else {
						String msg = context.getString(R.string.v8_toast_error_server_error_string);
						NullChecks.checkNotNullExpressionValue(msg, "it.getString(resId)");
						// The handler is bound to the main looper, so the toast can be requested
						// from a non-UI thread.
						ToastHelper.showToast(context, msg, 8, new Handler(Looper.getMainLooper()));
					}
				}
				break;
			}
		}
	}

	@Override
	public boolean test(Object object) {
		switch (type) {
			case 6: {
				var editActivity = (EditChatRoomNameActivity)this.obj;
				return EditChatRoomNameActivity.shouldHandleEvent(editActivity, (UseCase.UseCaseEvent)object);
			}
			case 7: {
				var promoteActivity = (PremiumPromoteActivity)this.obj;
				// The event is cast to Success, so any other event type with this code throws
				// instead of returning false.
				return PremiumPromoteActivity.isLatestEventResumed(promoteActivity, (UseCase.UseCaseEvent.Success)object);
			}
			case 8: {
				var settingCountry = (SettingCountryActivity)this.obj;
				return SettingCountryActivity.matchesSavedCountry(settingCountry, (UseCase.UseCaseEvent)object);
			}
			case 9: {
				var presenter = (NameMailPresenter)this.obj;
				CharSequence text = (CharSequence)object;
				NullChecks.checkNotNullParameter(presenter, "this$0");
				// Passes when the typed text differs from the name in the current OCR result: a
				// name of "A" with input "A" returns false.
				return !NullChecks.areEqual(((OCRResult)presenter.store.getValue()).name, text.toString());
			}
			case 11: {
				var captureController = (CaptureController)this.obj;
				return QuickScanFragment.isAcceptedValue(captureController, (Integer)object);
			}
			case 12: {
				var photoDataList = (PhotoDataList)this.obj;
				ItemList.Change change = (ItemList.Change)object;
				// Passes only when the photo list is non-empty; the change itself is not read.
				return photoDataList.getSize() > 0;
			}
			case 14: {
				var overviewStore = (CompanyOverviewStore)this.obj;
				ItemList.Change change = (ItemList.Change)object;
				NullChecks.checkNotNullParameter(overviewStore, "this$0");
				// Code 14 and the default branch are exact opposites: 14 passes only for a joined
				// company, and every other code without its own case passes only when it is not
				// joined.
				return ((CompanyStatus) overviewStore.companyStatusStore.getValue()).isJoined;
			}
			default: {
				var overviewStore = (CompanyOverviewStore)this.obj;
				ItemList.Change change = (ItemList.Change)object;
				NullChecks.checkNotNullParameter(overviewStore, "this$0");
				return !((CompanyStatus) overviewStore.companyStatusStore.getValue()).isJoined;
			}
		}
	}
}
