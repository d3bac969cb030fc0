/*
 * Carries a CompanyDetailActivity, and CompanyDetailActivityInjectorFactory builds a new one for
 * each injector it creates.
 */
package app.di.component

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity

class CompanyDetailActivityHolder(val activity: CompanyDetailActivity)
