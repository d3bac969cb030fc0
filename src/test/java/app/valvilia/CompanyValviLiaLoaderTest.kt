/*
 * Checks that saving a notice JSON into CompanyValviLiaRepository stores a parsed notice and emits
 * it once on relay. The save must also make CompanyValviLiaViewModel list one header row followed
 * by one row per requirement. Before the save the view model's list is empty.
 */
package app.valvilia

import app.company.CompanyValviLiaRepository
import app.company.CompanyValviLiaViewModel
import app.company.NoticeDraftState
import app.tallarex.IncomeLabel
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CompanyValviLiaLoaderTest {
    /**
     * The notice has a null industry and two requirements. The first has both income bounds and
     * recommended set, and the second has only a minimum and no recommended field.
     */
    private val notice = ObjectMapper().readTree(
        """
        {"company_id":"c9","company_name":"Eight Inc.","company_address":"Tokyo","industry_name":null,
         "company_logo_image_url":"https://example.com/logo.png",
         "requirements":[
           {"id":1,"title":"Engineer","published_url":"https://example.com/r/1","min_annual_income":400,"max_annual_income":600,"recommended":true},
           {"id":2,"title":"Designer","published_url":"https://example.com/r/2","min_annual_income":300}
         ]}
        """
    )

    @Test
    fun aSavedNoticeIsShownAsTheCompanyHeaderAndOneRowPerRequirement() {
        val repository = CompanyValviLiaRepository()
        val viewModel = CompanyValviLiaViewModel(repository)
        // Subscribed before the save, so the single value emitted comes from the save.
        val emitted = repository.relay.test()
        assertTrue(viewModel.getValue().isEmpty())

        repository.save(notice)

        val stored = repository.current()!!
        assertEquals("c9", stored.companyId.value)
        // company_address is expected as prefectureName.
        assertEquals("Tokyo", stored.prefectureName)
        assertNull(stored.industryName)
        val rows = viewModel.getValue()
        // 3 rows: one header plus one row for each of the 2 requirements.
        assertEquals(3, rows.size)
        assertTrue((rows[0] as NoticeDraftState.CompanyNoticeContent).hasRequirements)
        val first = rows[1] as NoticeDraftState.RequirementEntry
        // Both income bounds give MinMax(400, 600).
        assertEquals(IncomeLabel.MinMax(400, 600), first.annualIncomeRange)
        assertTrue(first.isRecommended)
        val second = rows[2] as NoticeDraftState.RequirementEntry
        // Only a minimum gives MinOnly(300), and a missing recommended field reads as false.
        assertEquals(IncomeLabel.MinOnly(300), second.annualIncomeRange)
        assertEquals(false, second.isRecommended)
        emitted.assertValue(stored)
    }
}
