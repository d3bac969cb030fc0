/*
 * Works like TaskConsumer but for bc.Consumer: five shared instances whose kind picks the branch.
 * Kinds 0 and 1 pass the value to a static ignore method on EditMyIconFragment or
 * QRCodeScanFragment, and kind 4 does the same on SplashActivity. Kinds 2 and 3 cast the value and
 * discard it.
 */
package app.ui.listener;

import bc.Consumer;

// Shared consumers; each instance runs the branch selected by its kind.
public final class UiConsumer implements Consumer {
    public static final UiConsumer editIconConsumer = new UiConsumer(0);
    public static final UiConsumer qrErrorConsumer = new UiConsumer(1);
    public static final UiConsumer emptyConsumer = new UiConsumer(2);
    public static final UiConsumer logConsumer = new UiConsumer(3);
    public static final UiConsumer splashConsumer = new UiConsumer(4);
    public final int kind;

    public UiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                net.dorviria.common.ui.fragments.EditMyIconFragment.ignoreResult((hd.Unit) value);
                break;
            case 1:
                net.dorviria.common.ui.fragments.QRCodeScanFragment.ignoreError((Throwable) value);
                break;
            case 2: {
                app.feed3.PostComposer.PostState.ResolvedState.Detected detected = (app.feed3.PostComposer.PostState.ResolvedState.Detected) value;
                break;
            }
            case 3: {
                Throwable error = (Throwable) value;
                break;
            }
            // Because the constructor is public and accepts any int, kinds other than 0 to 3 also
            // reach the splash handler and must be given a Throwable.
            default:
                net.dorviria.ui.splash.SplashActivity.ignoreError((Throwable) value);
                break;
        }
    }
}
