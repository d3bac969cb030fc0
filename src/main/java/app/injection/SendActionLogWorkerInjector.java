/*
 * Sets four fields on a SendActionLogWorker from the application component. These are an API
 * provider from createWorkerApiProvider, the database holder as actionLogDao, the application
 * context, and the repository from createUserSession.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.sqlite.DatabaseHolder;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;

public final class SendActionLogWorkerInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        SendActionLogWorker sendActionLogWorker = (SendActionLogWorker) obj;
        AppComponent appComponent2 = this.appComponent;
        sendActionLogWorker.apiProvider = AppComponent.createWorkerApiProvider(appComponent2);
        DatabaseHolder databaseHolder = appComponent2.dependencies.getDatabaseHolder();
        Objects.requireNonNull(databaseHolder, "Cannot return null from a non-@Nullable component method");
        // The DatabaseHolder goes into the field named actionLogDao; a null holder fails with a
        // NullPointerException after apiProvider is already set.
        sendActionLogWorker.actionLogDao = databaseHolder;
        Context context = appComponent2.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        sendActionLogWorker.context = context;
        sendActionLogWorker.myPersonIdRawValueRepository = appComponent2.createUserSession();
    }

    public SendActionLogWorkerInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
