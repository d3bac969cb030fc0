/*
 * Matches or shapes values by a fixed key string: test passes an hd.f_2 whose t field equals the
 * key, and getInterpolation hands the key and fraction to Transition.f.
 */
package androidx.constraintlayout.core.state;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements Interpolator, Predicate {
  public final String s;

  public a_2(String key) {
    this.s = key;
  }

  public final boolean test(Object obj) {
    String str = this.s;
    hd.f_2 pair = (hd.f_2) obj;
    Intrinsics.checkNotNullParameter(str, "$key");
    return Intrinsics.areEqual(pair.t, str);
  }

  public final float getInterpolation(float f) {
    return Transition.f(this.s, f);
  }
}
