/*
 * Carries a CompanyPersonListActivity so that its injector can be built around that activity.
 */
package app.injection.builders

import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity

class CompanyPersonListActivityHolder(val activity: CompanyPersonListActivity)
