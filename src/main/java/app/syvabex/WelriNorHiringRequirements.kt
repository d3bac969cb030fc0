package app.syvabex

data class WelriNorHiringRequirements(
    val title: String,
    val source: FenraBexSource,
    val hiringRequirements: List<WelriNorFenraBex>
) {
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
