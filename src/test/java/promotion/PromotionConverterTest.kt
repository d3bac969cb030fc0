/*
 * Checks that PromotionConverter, over a PromotionRepositoryImpl for the MY_PAGE_EIGHT_TEAM kind,
 * turns a StatusRecord into a Transition2. Code 13 gives Company, code 10 gives Eight, and an
 * unlisted code such as 99 gives Unknown. Each result carries the message as its URL.
 */
package promotion

import app.model.StatusRecord
import app.model5.RealmProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import transition.Transition2

class PromotionConverterTest {
    // The repository only reads the realm once subscribed, which these tests never do.
    private val realm = Proxy.newProxyInstance(
        RealmProvider::class.java.classLoader, arrayOf(RealmProvider::class.java)
    ) { _, _, _ -> null } as RealmProvider
    /**
     * The converter is called like a function on a record, through its invoke operator.
     */
    private val converter = PromotionConverter(
        PromotionRepositoryImpl(Transition2.Company.CompanyTransitionKind.MY_PAGE_EIGHT_TEAM, realm)
    )

    @Test
    fun storedKindAndUrlBecomeTheTransition() {
        val record = StatusRecord().apply { code = 13; message = "https://example.com/team" }
        assertEquals(Transition2.Company("https://example.com/team"), converter(record))
        // The same record is changed in place, so only the code differs between the two
        // conversions.
        record.code = 10
        assertEquals(Transition2.Eight("https://example.com/team"), converter(record))
    }

    @Test
    fun unknownKindFallsBackToUnknown() {
        val record = StatusRecord().apply { code = 99; message = "u" }
        assertEquals(Transition2.Unknown("u"), converter(record))
    }
}
