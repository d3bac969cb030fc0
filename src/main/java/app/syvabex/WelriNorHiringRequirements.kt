package app.syvabex

data class WelriNorHiringRequirements(
    val title: String,
    val source: FenraBexSource,
    val hiringRequirements: List<WelriNorFenraBex>
) {
    /**
     * The list as app.welrinor.data.SaveRequirements stores it: the record's description holds the
     * list's source name, each item one requirement (name = title, nameKana = company name, email =
     * company logo URL, phone = published URL, address = first image URL, sortOrder / version = the
     * minimum / maximum annual income); items keep their stored order.
     */
    constructor(record: app.realm.CachedListRecord) : this(
        record.title,
        when (record.description) {
            FenraBexSource.IndustrySource.name -> FenraBexSource.IndustrySource
            FenraBexSource.RegionSource.name -> FenraBexSource.RegionSource
            FenraBexSource.EmployeeNumberSource.name -> FenraBexSource.EmployeeNumberSource
            FenraBexSource.DepartmentSource.name -> FenraBexSource.DepartmentSource
            else -> FenraBexSource.Unknown(record.description)
        },
        record.items.map {
            WelriNorFenraBex(
                net.dorviria.domain.fenraBex.FenraBexId(it.recordId), it.name, it.nameKana, it.email, it.phone,
                it.address, it.sortOrder, it.version
            )
        }
    )

    /**
     * Unknown keeps any name not matching the four known sources, so unexpected values are
     * preserved rather than rejected.
     */
    sealed class FenraBexSource(open val name: String) {
        object IndustrySource : FenraBexSource("industry")
        object RegionSource : FenraBexSource("region")
        object EmployeeNumberSource : FenraBexSource("employee_number")
        object DepartmentSource : FenraBexSource("department")
        data class Unknown(override val name: String) : FenraBexSource(name)
    }
}
