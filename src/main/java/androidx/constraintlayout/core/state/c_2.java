/*
 * Bundles another set of small callbacks behind one class: the kind code in s, fixed per static
 * instance, picks the branch that d and test run, and every kind without a case goes to the
 * default branch. Apart from the switches, apply and getInterpolation behave the same for every
 * instance. The constants cover kinds 0 and 2 through 29, so kind 1 has no shared instance, though
 * the public constructor accepts it.
 */
package androidx.constraintlayout.core.state;

import io.reactivex.rxjava3.functions.Predicate;

import be.d0_2;

import career.CareerForm;

import app.client.NearbyMessageEvent;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import dorvavo.DorvaVo;

import app.display.DisplayCount;

import app.flags.ApplicationFlagRepository;

import app.collections.n_2;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.domain.card.CardId;

import r2.t_2;

import reactive.ReactiveExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch5.UseCase;

import yd.i_2;

public final class c_2 implements Interpolator, t_2.a_2, bc.c_2, Predicate {
  /**
   * t holds kind 0 and u jumps to kind 2; from u onward each constant's code is one more than the
   * one before, ending with V at 29.
   */
  public static final c_2 t = new c_2(0);
  public static final c_2 u = new c_2(2);
  public static final c_2 v = new c_2(3);
  public static final c_2 w = new c_2(4);
  public static final c_2 x = new c_2(5);
  public static final c_2 y = new c_2(6);
  public static final c_2 z = new c_2(7);
  public static final c_2 A = new c_2(8);
  public static final c_2 B = new c_2(9);
  public static final c_2 C = new c_2(10);
  public static final c_2 D = new c_2(11);
  public static final c_2 E = new c_2(12);
  public static final c_2 F = new c_2(13);
  public static final c_2 G = new c_2(14);
  public static final c_2 H = new c_2(15);
  public static final c_2 I = new c_2(16);
  public static final c_2 J = new c_2(17);
  public static final c_2 K = new c_2(18);
  public static final c_2 L = new c_2(19);
  public static final c_2 M = new c_2(20);
  public static final c_2 N = new c_2(21);
  public static final c_2 O = new c_2(22);
  public static final c_2 P = new c_2(23);
  public static final c_2 Q = new c_2(24);
  public static final c_2 R = new c_2(25);
  public static final c_2 S = new c_2(26);
  public static final c_2 T = new c_2(27);
  public static final c_2 U = new c_2(28);
  public static final c_2 V = new c_2(29);

  // Selects which of the merged behaviours this instance performs.
  public final int s;

  public c_2(int kind) {
    s = kind;
  }

  /**
   * Never returns normally: wraps the incoming Throwable as the cause of a
   * SynchronizationException, so the original error stays in the cause chain.
   */
  public final Object apply(Object obj) {
    h2.b_2 value = t_2.x;
    throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
  }

  /**
   * Combines two values according to s; kinds 3, 4, 5, 6, 14, 15, 18, 21 and 24 have cases, and
   * all others use the default branch, which expects two Lists.
   */
  public final Object d(Object obj, Object obj2) {
    switch (s) {
      case 3:
        fy.b_2 option = (fy.b_2) obj;
        JsonNode jsonNode = (JsonNode) obj2;
        // Kind 3 keeps the option first and the JSON node second in the hd.f_2.
        return new hd.f_2(option, jsonNode);
      case 4:
        List news1 = (List) obj;
        List news2 = (List) obj2;
        Intrinsics.checkNotNullParameter(news1, "news1");
        Intrinsics.checkNotNullParameter(news2, "news2");
        return n_2.k0(news1, news2);
      case 5:
        // Kind 5 subtracts the first from the second: obj 3 and obj2 10 give 7, and swapping them
        // gives -7; int overflow wraps silently.
        return Integer.valueOf(((Integer) obj2).intValue() - ((Integer) obj).intValue());
      case 6:
        // Kinds 6 and 18 discard their inputs and return hd.j_2.a; kind 18 first runs the Kotlin
        // null checks, so a null there throws.
        hd.j_2 first = (hd.j_2) obj;
        hd.j_2 second = (hd.j_2) obj2;
        return hd.j_2.a;
      case 14:
        // Unboxing at these assignments throws NullPointerException on a null Boolean; otherwise
        // the result is true only when both are true.
        boolean left = (Boolean) obj;
        boolean right = (Boolean) obj2;
        return Boolean.valueOf(left && right);
      case 15:
        return PremiumPromoteActivity.passThroughLatestEvent((UseCase.UseCaseEvent.Success) obj, (hd.j_2) obj2);
      case 18:
        Intrinsics.checkNotNullParameter((hd.j_2) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((hd.j_2) obj2, "<anonymous parameter 1>");
        return hd.j_2.a;
      case 21:
        return FriendCardDetailMenuFragment.identityList((List) obj, (CardId) obj2);
      case 24:
        CharSequence query = (CharSequence) obj;
        boolean isPointEditableQuery = (Boolean) obj2;
        // The query must be non-null; the flag is boxed again so the hd.f_2 holds a Boolean.
        Intrinsics.checkNotNullParameter(query, "query");
        return new hd.f_2(query, Boolean.valueOf(isPointEditableQuery));
      default:
        List prev = (List) obj;
        List next = (List) obj2;
        // Both lists must be non-null; the result comes from d0_2.y over a Boolean array built
        // from n_2.e0 of prev and n_2.U of next, and those casts throw if the values are not
        // Booleans.
        Intrinsics.checkNotNullParameter(prev, "prev");
        Intrinsics.checkNotNullParameter(next, "next");
        return d0_2.y(new Boolean[]{(Boolean) n_2.e0(prev), (Boolean) n_2.U(next)});
    }
  }

  /**
   * Tests an element by the kind in s; kinds without a case, such as 0 and 28, reach the default,
   * which expects a NearbyMessageEvent.
   */
  public final boolean test(Object obj) {
    switch (s) {
      case 7:
        // Kind 7 rejects a null element without throwing, since instanceof yields false.
        return (DorvaVo) obj instanceof DorvaVo.Contents;
      case 8:
        return FenraBexActivity.isPresentAlt((UseCase.UseCaseEvent) obj);
      case 9:
        fy.b_2 option = (fy.b_2) obj;
        // Kind 9 throws on a null option rather than returning false.
        Objects.requireNonNull(option);
        return option instanceof fy.a_2;
      case 10:
        return ManageFollowingCompaniesActivity.isTargetEvent((UseCase.UseCaseEvent) obj);
      case 11:
        // Kind 11 passes only the empty string; a null element throws NullPointerException.
        return ((String) obj).length() == 0;
      case 12:
        return ReactiveExtensions.isHandledEvent((UseCase.UseCaseEvent) obj);
      case 13:
        return PopularFenraBexDetailActivity.hasValue((fy.b_2) obj);
      case 16:
        return PremiumPromoteActivity.isPostContractUseCaseEvent((UseCase.UseCaseEvent) obj);
      case 17:
        return EditCareerSummaryActivity.isSuccessEvent((UseCase.UseCaseEvent) obj);
      case 19:
        return PersonDetailDeleteCardFragment.passesFilter((UseCase.UseCaseEvent) obj);
      case 20:
        return PersonDetailEditExchangeDateFragment.passesFilter((UseCase.UseCaseEvent) obj);
      case 22:
        // Kind 22 passes only a count of exactly zero, compared as a long.
        return ((DisplayCount) obj).value == 0L;
      case 23:
        return PostDetailActivity.isNotFoundError((UseCase.UseCaseEvent.Error) obj);
      case 25:
        // Kind 25 compares by identity, which is exact for enum constants.
        return ((CareerForm.CareerField) obj) == CareerForm.CareerField.CAREER_TO;
      case 26:
        hd.f_2 pair = (hd.f_2) obj;
        i_2<Object>[] flagProperties = ApplicationFlagRepository.delegatedProperties;
        // Kind 26 passes when the t field equals the key string; Intrinsics.areEqual accepts a
        // null t and just returns false.
        return Intrinsics.areEqual(pair.t, "KEY_SHARED_PHONE_RING_DISPLAY_INFO_SETTING");
      case 27:
        CardSqliteDataSource.CardSourceEvent cardSourceEvent = (CardSqliteDataSource.CardSourceEvent) obj;
        // Kind 27 passes both known event subtypes; any other subtype, or null, throws
        // NoWhenBranchMatchedException, which inside an RxJava filter ends the stream with an
        // error instead of dropping the element.
        if (cardSourceEvent instanceof CardSqliteDataSource.CardSourceEvent.CardSourceReset) {
          return true;
        }
        if (cardSourceEvent instanceof CardSqliteDataSource.CardSourceEvent.CardSourceUpdate) {
          return true;
        }
        throw new NoWhenBranchMatchedException();
      default:
        // The default keeps only MessageFound events; null and other NearbyMessageEvent subtypes
        // are dropped.
        return (NearbyMessageEvent) obj instanceof NearbyMessageEvent.MessageFound;
    }
  }

  @Override
  public float getInterpolation(float f) {
    // Delegates to Transition.e with the fraction as given; s plays no part.
    return Transition.e(f);
  }
}
