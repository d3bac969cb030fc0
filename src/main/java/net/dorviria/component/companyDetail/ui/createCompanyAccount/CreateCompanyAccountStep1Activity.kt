package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui.layoutholder.LayoutHolder
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import net.dorviria.domain.company.CompanyId
import net.eightapp.R

/**
 * First step of creating the company account of the viewer's company: a pager of explanation
 * pages walked with previous/next arrows, and a button that opens the account creation dialog
 * (CreateCompanyAccountDialogFragment, which reads this screen's companyId through its injector).
 * Started by CompanyIntentFactory.createCreateCompanyAccountIntent with "KEY_COMPANY_ID".
 */
class CreateCompanyAccountStep1Activity :
    DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var actionLogger: ActionLogger

    /** The id is required; a missing extra throws on first use. */
    @get:JvmName("getCompanyId\$component_company_detail_eightRelease")
    internal val companyId: CompanyId by lazy { intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!! }

    private lateinit var pager: ViewPager

    /** The page shown; the arrows follow it. */
    private val pagePosition = BehaviorSubject.createDefault(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_company_account_step1)
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
        pager = findViewById(R.id.pager)
        pager.adapter = PageItemPagerAdapter(PAGE_LAYOUTS.map { LayoutHolder(pager, it) })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagePosition.onNext(position)
            }
        })
        val previous = findViewById<ImageView>(R.id.previous)
        val next = findViewById<ImageView>(R.id.next)
        previous.setOnClickListener { onPreviousClicked(this, it) }
        next.setOnClickListener { onNextClicked(this, it) }
        findViewById<View>(R.id.add_account).setOnClickListener { onAddAccountClicked(this, it) }
        pagePosition
            .subscribe { updateArrowVisibility(previous, next, this, it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val DIALOG_TAG_CREATE_ACCOUNT = "create_company_account"

        /** The explanation pages, in order. */
        private val PAGE_LAYOUTS = listOf(
            R.layout.create_company_account_step1_page1,
            R.layout.create_company_account_step1_page2,
        )

        /** The previous arrow is hidden on the first page, the next arrow on the last. */
        @JvmStatic
        fun updateArrowVisibility(previous: ImageView, next: ImageView, activity: CreateCompanyAccountStep1Activity, position: Int) {
            val lastPosition = (activity.pager.adapter?.count ?: 1) - 1
            previous.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
            next.visibility = if (position < lastPosition) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun onPreviousClicked(activity: CreateCompanyAccountStep1Activity, view: View) {
            activity.pager.currentItem = activity.pager.currentItem - 1
        }

        @JvmStatic
        fun onNextClicked(activity: CreateCompanyAccountStep1Activity, view: View) {
            activity.pager.currentItem = activity.pager.currentItem + 1
        }

        @JvmStatic
        fun onAddAccountClicked(activity: CreateCompanyAccountStep1Activity, view: View) {
            CreateCompanyAccountDialogFragment().show(activity.supportFragmentManager, DIALOG_TAG_CREATE_ACCOUNT)
        }
    }
}
