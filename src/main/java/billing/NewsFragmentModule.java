/*
 * Holds a single screen object as target, taken from whichever constructor is used. Each
 * constructor accepts a different fragment, activity or renderer type. All of them except the
 * UserItemRenderer one fail fast on null through Kotlin's parameter check, naming the argument.
 * Code reading target must cast it back to the type it was built with.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.ui3.UserItemRenderer;

import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.ui.main.company.CompanyFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;

public final class NewsFragmentModule {

    /**
     * Typed as Object so one field can hold any of the six accepted screen types.
     */
    public Object target;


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


    public NewsFragmentModule(CompanyFragment target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "companyFragment");
        this.target = target;
    }

    /**
     * This constructor skips the null check, so a null renderer is stored as is.
     */
    public NewsFragmentModule(UserItemRenderer target) {
        this.target = target;
    }
}
