/*
 * Maps RxJava values in one of two ways, chosen by the constructor that built the instance. The
 * (PostComposer, boolean) constructor sets mode 0, which turns an emitted String into
 * PostComposer's loading-wrapped OGP fetch. The (boolean, Date) constructor sets mode 1, which
 * resolves an emitted StarterPackCode against the flag and date. payload holds the PostComposer or
 * the Date to match the mode.
 */
package app.feed3;

import java.util.Date;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity;
import starterpack2.StarterPackCode;

public final class ConditionalMapper implements Function {
    private final int mode;
    public final Object payload;
    private final boolean flag;

    public ConditionalMapper(boolean z, Date date) {
        this.mode = 1;
        this.flag = z;
        this.payload = date;
    }

    @Override
    public final Object apply(Object obj) {
        // Any mode other than 0 takes the default branch, and there payload must be a Date or the
        // cast throws.
        switch (this.mode) {
            case 0:
                PostComposer postComposer = (PostComposer) this.payload;
                boolean z = this.flag;
                PostComposer postComposer2 = postComposer;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(postComposer2, "this$0");
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                return postComposer2.applyLoading(postComposer2.fetchOgpInfo(str2, z));
            default:
                return SettingStarterPackActivity.resolveCodeState(this.flag, (Date) this.payload, (StarterPackCode) obj);
        }
    }

    public ConditionalMapper(PostComposer postComposer, boolean z) {
        this.mode = 0;
        this.payload = postComposer;
        this.flag = z;
    }
}
