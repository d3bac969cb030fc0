package billing;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import ratelimit.RateLimiter;
import timing.TimeSource;
import app.ui3.UserItemRenderer;

import app.measurement.internal.a4_2;
import app.measurement.internal.f7_2;
import app.measurement.internal.i7_2;
import app.measurement.internal.o7_2;

import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.ui.main.company.CompanyFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;

/**
 * One module for several screens; each constructor stores its subject in target.
 */
public final class NewsFragmentModule implements o7_2 {

    public Object target;

    public NewsFragmentModule() {
        // The time unit is only checked for null and then not used.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // The no-argument form holds a rate limiter on the default clock.
        RateLimiter limiter = new RateLimiter(TimeSource.DEFAULT);
        this.target = limiter;
    }

    public NewsFragmentModule(NewsFragment target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "newsFragment");
        this.target = target;
    }

    public NewsFragmentModule(HiringListActivity target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "activity");
        this.target = target;
    }

    public NewsFragmentModule(EventDetailActivity eventDetailActivity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDetailActivity, "activity");
        this.target = eventDetailActivity;
    }

    public NewsFragmentModule(SkillTaggedPersonListActivity target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "activity");
        this.target = target;
    }

    public NewsFragmentModule(i7_2 target) {
        this.target = target;
    }

    /**
     * The flag value is ignored; it only chooses this constructor.
     */
    public NewsFragmentModule(Boolean value) {
        this.target = new sd.i_2();
    }

    public NewsFragmentModule(CompanyFragment target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "companyFragment");
        this.target = target;
    }

    public NewsFragmentModule(UserItemRenderer target) {
        this.target = target;
    }

    @Override
    public final void a(String str, Bundle bundle) {
        // With no app id the event is dropped, logging an error if a logger exists.
        if (TextUtils.isEmpty(str)) {
            a4_2 logger = ((i7_2) target).D;
            if (logger != null) {
                logger.b().x.b("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        ((i7_2) target).a().r(new f7_2(this, str, bundle));
    }
}
