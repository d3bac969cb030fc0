/*
 * Packs many small callbacks into one class: each static instance fixes a kind code in s, and d
 * and test switch on that code to pick a behaviour, so one shared object can be handed to RxJava
 * operators or other callback slots. Kinds without a case in a switch fall to that switch's
 * default branch. The apply, then, a, getInterpolation and b methods ignore s and act the same for
 * every instance. The kind field is final, so a shared constant carries no state that changes
 * between uses.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.webkit.URLUtil;

import io.reactivex.rxjava3.functions.Predicate;

import career.CareerForm;

import com.fasterxml.jackson.databind.JsonNode;

import app.feed3.PostComposer;

import app.flags.ApplicationFlagRepository;

import hd.j_2;

import app.model.ValueHolder;

import java.util.Objects;

import app.label.LabelUpdater;

import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;
import net.dorviria.domain.mention.MentionableMessage;

import o6.n_2;

import app.preferences.SharedKey;

import app.rx.consumer.PurchaseQueryTask;

import r2.t_2;

import reactive.ReactiveExtensions;

import app.dispatch5.UseCase;

import yd.i_2;

public final class b_2 implements Interpolator, h2.h_2, t_2.a_2, e7.f_2.a_2, i4.a_2, bc.c_2, Predicate {
  /**
   * Constants t through W hold kind codes 0 to 29 in order, so t is kind 0 and W is kind 29;
   * callers pick a behaviour by picking the constant.
   */
  public static final b_2 t = new b_2(0);

  public static final b_2 u = new b_2(1);

  public static final b_2 v = new b_2(2);

  public static final b_2 w = new b_2(3);

  public static final b_2 x = new b_2(4);

  public static final b_2 y = new b_2(5);

  public static final b_2 z = new b_2(6);

  public static final b_2 A = new b_2(7);

  public static final b_2 B = new b_2(8);

  public static final b_2 C = new b_2(9);

  public static final b_2 D = new b_2(10);

  public static final b_2 E = new b_2(11);

  public static final b_2 F = new b_2(12);

  public static final b_2 G = new b_2(13);

  public static final b_2 H = new b_2(14);

  public static final b_2 I = new b_2(15);

  public static final b_2 J = new b_2(16);

  public static final b_2 K = new b_2(17);

  public static final b_2 L = new b_2(18);

  public static final b_2 M = new b_2(19);

  public static final b_2 N = new b_2(20);

  public static final b_2 O = new b_2(21);

  public static final b_2 P = new b_2(22);

  public static final b_2 Q = new b_2(23);

  public static final b_2 R = new b_2(24);

  public static final b_2 S = new b_2(25);

  public static final b_2 T = new b_2(26);

  public static final b_2 U = new b_2(27);

  public static final b_2 V = new b_2(28);

  public static final b_2 W = new b_2(29);

  // Selects which of the merged behaviours this instance performs.
  public final int s;

  public b_2(int kind) {
    this.s = kind;
  }

  /**
   * Advances the cursor one row and reports, boxed, whether a row is now current; it turns false
   * once the cursor passes the last row, so a caller can repeat it until it sees false.
   */
  public final Object apply(Object obj) {
    return Boolean.valueOf(((Cursor) obj).moveToNext());
  }

  public final Object then(i4.g_2 task) {
    Object value = n_2.b;
    return 403;
  }

  /**
   * Combines two inputs into one result chosen by s; a cast throws ClassCastException if the
   * inputs are not the types the chosen case expects.
   */
  public final Object d(Object obj, Object obj2) {
    switch (s) {
      case 5:
        JsonNode jsonNode = (JsonNode) obj;
        sd.j_2.x(jsonNode, "requirementNode");
        sd.j_2.x((j_2) obj2, "<anonymous parameter 1>");
        return jsonNode;
      case 7:
        // Kind 7 unboxes both Booleans and boxes them again, so a null input throws
        // NullPointerException; the hd.f_2 keeps them in argument order.
        return new hd.f_2(Boolean.valueOf(((Boolean) obj).booleanValue()), Boolean.valueOf(((Boolean) obj2).booleanValue()));
      case 10:
        MentionableMessage mentionableMessage = (MentionableMessage) obj;
        PostComposer.PostState postState = (PostComposer.PostState) obj2;
        sd.j_2.x(mentionableMessage, "message");
        sd.j_2.x(postState, "info");
        return new hd.f_2(mentionableMessage, postState);
      // Kinds without their own case, including 0 and 29, still cast both inputs, then return the
      // shared j_2.a whatever they held.
      default:
        j_2 first = (j_2) obj;
        j_2 second = (j_2) obj2;
        return j_2.a;
    }
  }

  /**
   * Filters a stream element by the kind in s; the default branch handles every kind without a
   * case, such as 0 and 19.
   */
  public final boolean test(Object obj) {
    switch (s) {
      case 6:
        return QRCodeScanFragment.hasPersonId((JsonNode) obj);
      case 8:
        hd.f_2 state = (hd.f_2) obj;
        // Kind 8 passes only when the Boolean in s is true and the ValueHolder in t has a non-null
        // value; a false flag short-circuits, so the holder is not read.
        return ((Boolean) state.s).booleanValue() && ((ValueHolder) state.t).getValue() != null;
      case 9:
        // Kind 9 keeps strictly positive counts: 1 passes, while 0 and -3 do not.
        return ((Integer) obj).intValue() > 0;
      case 11:
        return CreatePostActivity.isPostCreated((UseCase.UseCaseEvent) obj);
      case 12:
        // Casting null succeeds and instanceof then yields false, so a null element is rejected
        // rather than throwing.
        return (PostComposer.PostState) obj instanceof PostComposer.PostState.Draft.NewDraft;
      case 13:
        return URLUtil.isValidUrl((String) obj);
      case 14:
        return ((UseCase.UseCaseEvent) obj).getUseCase() instanceof LabelUpdater;
      case 15:
        return PremiumPromoteActivity.isRestoreUseCaseEvent((UseCase.UseCaseEvent) obj);
      case 16:
        return PremiumPromoteActivity.isBuyPurchaseRequired((PurchaseQueryTask.PurchaseResult) obj);
      case 17:
        return ZaldaVikSettingFragment.isLoadZaldaVikResult((UseCase.UseCaseEvent) obj);
      case 18:
        return PreLoginActivity.canProceed((UseCase.UseCaseEvent) obj);
      case 20:
        return PostDetailActivity.isTransientError((UseCase.UseCaseEvent) obj);
      case 21:
        return ReactiveExtensions.isHandledEvent((UseCase.UseCaseEvent) obj);
      case 22:
        // Kind 22 compares by identity, which is exact for enum constants.
        return ((CareerForm.CareerField) obj) == CareerForm.CareerField.CAREER_FROM;
      case 23:
        CareerForm.CareerField careerField = (CareerForm.CareerField) obj;
        // Kind 23 passes either of two fields and rejects every other CareerField.
        return careerField == CareerForm.CareerField.FRIEND_IDS || careerField == CareerForm.CareerField.IS_ENABLE_NOTIFICATION_MAIL;
      case 24:
        return DradeNorRedirectActivity.isRedirectResult((UseCase.UseCaseEvent) obj);
      case 25:
        hd.f_2 pair = (hd.f_2) obj;
        i_2<Object>[] flagProperties = ApplicationFlagRepository.delegatedProperties;
        // Kinds 25 and 26 pass only the element whose t field matches one fixed key string, as
        // decided by sd.j_2.l.
        return sd.j_2.l(pair.t, "KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED");
      case 26:
        hd.f_2 pair2 = (hd.f_2) obj;
        i_2<Object>[] flagProperties2 = ApplicationFlagRepository.delegatedProperties;
        return sd.j_2.l(pair2.t, "KEY_SHARED_NEED_CAREER_TAB_BADGE_DISPLAY");
      case 27:
        // Kind 27 matches against the enum constant's name(), its declared identifier string.
        return sd.j_2.l(((hd.f_2) obj).t, SharedKey.SHARED_KEY_OCR_RESULT.name());
      case 28:
        return ((hd.f_2) obj).t != null;
      default:
        fy.b_2 option = (fy.b_2) obj;
        // A null option throws NullPointerException here instead of quietly failing the instanceof
        // check.
        Objects.requireNonNull(option);
        return option instanceof fy.c_2;
    }
  }

  public final void a(Exception exc) {
  }

  @Override
  public float getInterpolation(float f) {
    // Delegates to Transition.g with the fraction unchanged; s plays no part.
    return Transition.g(f);
  }

  /**
   * Classifies the device by system features checked in a fixed order, so the first match wins: a
   * device reporting both television and watch features gets "tv". Returns an empty string when
   * none of the four features is present.
   */
  @Override
  public String b(Object obj) {
    Context context = (Context) obj;
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    }
    return context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
  }
}
