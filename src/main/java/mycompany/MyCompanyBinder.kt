package mycompany

import android.content.Context
import app.company2.CompanyItemBinder

/**
 * Binds the my-company row of the company list; the context reads the colleague count strings.
 */
class MyCompanyBinder(val context: Context, val companyItemBinder: CompanyItemBinder)
