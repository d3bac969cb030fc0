/*
 * Keeps company records in Realm: applyJson upserts a profile parsed from JSON, clear loads
 * records from an app-private tab-separated file, and getCompanyName looks up one name by key.
 * Both writers call copyToRealmOrUpdate inside realmManager.writeTransaction, so a record whose
 * primary key already exists is replaced rather than duplicated.
 */
package company.list

import android.content.Context
import app.company.vp.CompanyDataSource
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.JsonNode
import com.opencsv.exceptions.CsvRuntimeException
import com.opencsv.exceptions.CsvValidationException
import app.model.PersonShareRecord as RealmCompany
import app.sync.ProfileApiMapper
import net.dorviria.domain.company.CompanyId
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class CompanyLocalStore(
    private val context: Context,
    private val realmManager: RealmProvider
) : CompanyDataSource {
    override fun applyJson(jsonNode: JsonNode) {
        // Only the "company_profile" child is read; the rest of jsonNode is ignored.
        val companyProfile = ProfileApiMapper.parseCompany(jsonNode.get("company_profile"))

        realmManager.writeTransaction { realm ->
            realm.copyToRealmOrUpdate(companyProfile)
        }
    }

    override fun clear() {
        // Despite its name, clear imports every data row of company.tsv within one write
        // transaction; an IOException, including a missing file, is swallowed and clear returns
        // normally.
        try {
            context.openFileInput("company.tsv").use { inputStream ->
                realmManager.writeTransaction { realm ->
                    val reader = InputStreamReader(inputStream)
                    val nullFieldIndicator = com.opencsv.enums.CSVReaderNullFieldIndicator.NEITHER
                    // Backspace is the quote character, so ordinary quote marks in a field stay as
                    // text, and NEITHER makes empty fields come back as empty strings instead of
                    // null.
                    val parser = com.opencsv.CSVParserBuilder().withSeparator('\t').withQuoteChar('\b').withFieldAsNull(nullFieldIndicator).withErrorLocale(Locale.getDefault()).build()
                    val errorLocale = Locale.getDefault()
                    val csvBuilder = com.opencsv.CSVReaderBuilder(reader).withCSVParser(parser).withErrorLocale(errorLocale ?: Locale.getDefault())
                    val csv = csvBuilder.build()

                    csv.use { csvReader ->
                        // 先頭の 1 行を読み飛ばす
                        try {
                            csvReader.readNextSilently()
                        } catch (e: CsvValidationException) {
                            // Rethrown unchecked; only IOException is caught below, so a malformed
                            // header line escapes clear.
                            throw CsvRuntimeException(e.message, e)
                        }

                        for (line in csvReader) {
                            realm.copyToRealmOrUpdate(RealmCompany.fromFields(line))
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // nothing to do
        }
    }

    override fun getCompanyName(id: CompanyId?): String? = realmManager.readQuery { realm ->
        val query = realm.where(RealmCompany::class.java)
        query.equalTo("key", id?.value)
        // With no record matching the key, the !! throws NullPointerException instead of returning
        // null.
        query.findFirst()!!.name
    }
}
