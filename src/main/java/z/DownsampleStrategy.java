/*
 * Defines strategies that turn a source size (i, i2) and a requested size (i3, i4) into a scale
 * factor and a sample-size rounding preference. FIT scales the image to lie within the request and
 * FILL scales it to cover the request. CLAMPED behaves like FIT but never exceeds 1, and NO_SCALE
 * always returns 1. DEFAULT is FILL and serves as the value OPTION is built with.
 */
package z;

public abstract class DownsampleStrategy {

    /**
     * Set to true in the static block below, so every strategy here yields QUALITY rounding and
     * FitScale uses the exact float ratio.
     */
    public static final boolean QUALITY_ROUNDING_ENABLED;

    public enum SampleSizeRounding {

        MEMORY,

        QUALITY,

    }

    public abstract SampleSizeRounding getSampleSizeRounding(int i, int i2, int i3, int i4);

    public abstract float getScaleFactor(int i, int i2, int i3, int i4);

    static {
        QUALITY_ROUNDING_ENABLED = true;
    }

    public static final FitScale FIT = new FitScale();
    public static final ClampedScale CLAMPED = new ClampedScale();
    public static final FillScale FILL = new FillScale();
    public static final NoScale NO_SCALE = new NoScale();
    /**
     * DEFAULT must follow FILL, because static fields initialize in order; declared earlier, it
     * would hold null.
     */
    public static final FillScale DEFAULT = DownsampleStrategy.FILL;
    public static final p.f_2<DownsampleStrategy> OPTION = p.f_2.a("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DownsampleStrategy.DEFAULT);

    public static final class ClampedScale extends DownsampleStrategy {
        @Override
        public final SampleSizeRounding getSampleSizeRounding(int i, int i2, int i3, int i4) {
            return getScaleFactor(i, i2, i3, i4) == 1.0f ? SampleSizeRounding.QUALITY : QUALITY_ROUNDING_ENABLED ? SampleSizeRounding.QUALITY : SampleSizeRounding.MEMORY;
        }

        @Override
        public final float getScaleFactor(int i, int i2, int i3, int i4) {
            // For example, source 400x200 with target 100x100 gives FIT min(0.25, 0.5) = 0.25,
            // which CLAMPED keeps. A target of 800x800 gives FIT 2.0, which CLAMPED caps at 1.0.
            return Math.min(1.0f, DownsampleStrategy.FIT.getScaleFactor(i, i2, i3, i4));
        }
    }

    public static final class FillScale extends DownsampleStrategy {
        @Override
        public final SampleSizeRounding getSampleSizeRounding(int i, int i2, int i3, int i4) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public final float getScaleFactor(int i, int i2, int i3, int i4) {
            // For example, source 400x200 with target 100x100 gives max(0.25, 0.5) = 0.5, so the
            // shorter side fills the target. Because the division is in float, a zero source side
            // gives Infinity or NaN rather than throwing.
            return Math.max((float) i3 / i, (float) i4 / i2);
        }
    }

    public static final class FitScale extends DownsampleStrategy {
        @Override
        public final SampleSizeRounding getSampleSizeRounding(int i, int i2, int i3, int i4) {
            if (DownsampleStrategy.QUALITY_ROUNDING_ENABLED) {
                return SampleSizeRounding.QUALITY;
            }
            return SampleSizeRounding.MEMORY;
        }

        @Override
        public final float getScaleFactor(int i, int i2, int i3, int i4) {
            if (DownsampleStrategy.QUALITY_ROUNDING_ENABLED) {
                return Math.min((float) i3 / i, (float) i4 / i2);
            }
            int max = Math.max(i2 / i4, i / i3);
            if (max == 0) {
                return 1.0f;
            }
            return 1.0f / Integer.highestOneBit(max);
        }
    }

    public static final class NoScale extends DownsampleStrategy {
        @Override
        public final SampleSizeRounding getSampleSizeRounding(int i, int i2, int i3, int i4) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public final float getScaleFactor(int i, int i2, int i3, int i4) {
            return 1.0f;
        }
    }
}
