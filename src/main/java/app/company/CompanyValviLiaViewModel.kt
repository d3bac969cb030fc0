/*
 * Turns the repository's CompanyValviLia into a flat list of NoticeDraftState items for display: a
 * company header first, then either one entry per requirement or a single NoNotice item. getValue
 * builds the list from the current value on demand. observeChanges rebuilds the list for each
 * value the repository's relay emits.
 */
package app.company

import app.display.DisplayText
import app.tallarex.IncomeLabel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import app.rx.dispatch.applySchedulers
import app.webview.ValueSource
import image.loadable.LoadableImage
import net.eightapp.R

class CompanyValviLiaViewModel(
    val repository: CompanyValviLiaRepository
) : ValueSource<List<NoticeDraftState>> {

    /**
     * The result always has at least two items: with three requirements it is the header plus
     * three entries (four items), and with none it is the header plus NoNotice.
     */
    fun buildItems(notice: CompanyValviLia): List<NoticeDraftState> {

        return listOf(
            NoticeDraftState.CompanyNoticeContent(
                companyId = notice.companyId,
                companyName = DisplayText.Raw(notice.companyName),
                prefectureName = notice.prefectureName?.let(DisplayText::Raw),
                industryName = notice.industryName?.let(DisplayText::Raw),
                companyLogo = LoadableImage.LoadableImageImpl(
                    placeHolderImageResId = R.drawable.icon_company_noimg, errorImageResId = R.drawable.icon_company_noimg,
                    url = notice.companyLogoImageUrl
                ),
                hasRequirements = notice.requirements.isNotEmpty(),
            )
        ) + if (notice.requirements.isEmpty()) listOf(NoticeDraftState.NoNotice) else {
            notice.requirements.map { requirement ->
                NoticeDraftState.RequirementEntry(
                    title = DisplayText.Raw(requirement.title),
                    publishedUrl = requirement.publishedUrl,
                    annualIncomeRange = when {
                        // Both bounds give IncomeMinMax and a minimum alone gives IncomeMinOnly; a
                        // maximum without a minimum gives null, as no bounds do. For example, min
                        // 400 with max null yields IncomeMinOnly(400).
                        requirement.minAnnualIncome != null && requirement.maxAnnualIncome != null ->
                            IncomeLabel.IncomeMinMax(
                                min = requirement.minAnnualIncome,
                                max = requirement.maxAnnualIncome,
                            )
                        requirement.minAnnualIncome != null ->
                            IncomeLabel.IncomeMinOnly(requirement.minAnnualIncome)
                        else -> null
                    },
                    isRecommended = requirement.isRecommended
                )
            }
        }
    }

    /**
     * Returns an empty list while the repository holds no value, so callers never get null.
     */
    override fun getValue(): List<NoticeDraftState> = repository.current()?.let { buildItems(it) } ?: emptyList()

    override fun observeChanges(): Observable<List<NoticeDraftState>> {
        // The relay passes through a Flowable with LATEST backpressure and back into an Observable
        // before schedulers are applied, and each emitted CompanyValviLia is rebuilt through
        // buildItems.
        return ObservableFromPublisher(
            ObservableHide(repository.relay)
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    buildItems(it)
                }
        ).applySchedulers()
    }
}
