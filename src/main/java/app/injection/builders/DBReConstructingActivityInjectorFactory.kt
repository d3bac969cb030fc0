/*
 * Creates the DBReConstructingActivity injector from the app component alone, without the
 * main-activity component or a module built from the activity.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import injection.DBReConstructingActivitySubcomponentFactory
import app.injection.DbReConstructingActivityInjector
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity

abstract class DBReConstructingActivityInjectorFactory :
    AndroidInjector.Factory<DBReConstructingActivity> {
    override fun create(activity: DBReConstructingActivity): AndroidInjector<DBReConstructingActivity> {
        // The app component is read through this cast, which requires the concrete subclass to be
        // a DBReConstructingActivitySubcomponentFactory.
        val factory = this as DBReConstructingActivitySubcomponentFactory
        return DbReConstructingActivityInjector(factory.appComponent)
    }
}
