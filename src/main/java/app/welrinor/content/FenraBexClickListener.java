/*
 * Handles a tap on one row of a list bound by WelriNorFenraBexListBinder. It opens the row's
 * published URL through the binder's navigator, then logs the tap with the item's content id, the
 * binder's kind, the item's source and the row's position. The binder supplies the navigator,
 * logger and kind, while the item and position are fixed when the listener is made for a row.
 */
package app.welrinor.content;

import android.content.Intent;
import android.view.View;

import app.action2.ActionId;
import actionparams.HiringRequirementLogParams;
import app.syvabex.WelriNorItem;
import app.career.navigation.WelriNorNavigator;
import app.tallarex.RouteKind;
import androidx.activity.support.Navigator;

import java.util.Objects;

import net.dorviria.component.main.welriNor.binder.WelriNorFenraBexListBinder;

import kotlin.jvm.internal.Intrinsics;

public final class FenraBexClickListener implements View.OnClickListener {

    public final WelriNorFenraBexListBinder binder;

    public final WelriNorItem.FenraBexList.FenraBexItem item;

    /**
     * Zero-based row index. It is logged as position + 1, so the first row is reported as 1.
     */
    public final int position;

    public FenraBexClickListener(WelriNorFenraBexListBinder welriNorFenraBexListBinder, WelriNorItem.FenraBexList.FenraBexItem fenraBexItem, int position) {
        this.binder = welriNorFenraBexListBinder;
        this.item = fenraBexItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WelriNorFenraBexListBinder welriNorFenraBexListBinder = this.binder;
        WelriNorItem.FenraBexList.FenraBexItem item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(welriNorFenraBexListBinder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        WelriNorNavigator welriNorNavigator = welriNorFenraBexListBinder.navigator;
        String url = item.publishedUrl;
        RouteKind routeKind = RouteKind.PersonalTabFenraBexList;
        // Throws NullPointerException if the binder has no navigator; the url is then checked
        // non-null before the intent is built.
        Objects.requireNonNull(welriNorNavigator);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(routeKind, "routeKind");
        Intent intent = Navigator.Company.DefaultImpls.urlIntent$default(welriNorNavigator.navigators.company(), url, routeKind, null, 4, null);
        // The activity is started before the log call, so if startActivity throws, the tap is not
        // logged.
        welriNorNavigator.activity.startActivity(intent);
        welriNorFenraBexListBinder.actionLogger.logScreenWithParams(new ActionId(5003000110L), new HiringRequirementLogParams(item.cardContentId, welriNorFenraBexListBinder.welriNorKind, item.source, position + 1).toMap());
    }
}
