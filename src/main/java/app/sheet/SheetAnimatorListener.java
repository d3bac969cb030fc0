package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * BottomSheet アニメーション進行時に値を MaterialShapeDrawable へ反映するリスナー
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /** 値を反映する BottomSheetBehavior */
    public final BottomSheetBehavior behavior;

    /**
     * BottomSheetBehavior を保持するコンストラクタ
     *
     * @param behavior 値を反映する Behavior
     */
    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        // The behavior is held for the listener's whole lifetime.
        this.behavior = behavior;
    }

    /**
     * アニメーション更新コールバック
     * 現在の値を BottomSheetBehavior 内の MaterialShapeDrawable に設定する
     *
     * @param animation 値を持つ ValueAnimator
     */
    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // アニメ値を取得して形状へ反映
        float interpolatedProgressFraction = (float) animation.getAnimatedValue();
        // The drawable may be null, and the update is then skipped.
        MaterialShapeDrawable drawable = behavior.h;
        if (drawable != null) {
            // This runs on every animation frame, so it should stay cheap.
            drawable.n(interpolatedProgressFraction);
        }
    }
}
