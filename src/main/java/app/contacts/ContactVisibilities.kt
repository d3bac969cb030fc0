/*
 * Fixed sets of flags telling which contact fields to show, provided as four singleton objects.
 */
package app.contacts

sealed class ContactVisibilities(
	val nameVisible: Boolean,
	val companyVisible: Boolean,
	val departmentVisible: Boolean,
	val titleVisible: Boolean,
	val statusVisible: Boolean
) {

	/**
	 * Has the same flags as HiddenVisibilities; the two are separate objects, so only an identity
	 * or type check can tell them apart.
	 */
	object EmptyVisibilities :
		ContactVisibilities(
			nameVisible = false,
			companyVisible = false,
			departmentVisible = false,
			titleVisible = false,
			statusVisible = false
		)

	object AllVisibilities :
		ContactVisibilities(
			nameVisible = true,
			companyVisible = true,
			departmentVisible = true,
			titleVisible = true,
			statusVisible = true
		)

	/**
	 * Only the name is shown; every other field is hidden.
	 */
	object OwnerVisibilities :
		ContactVisibilities(
			nameVisible = true,
			companyVisible = false,
			departmentVisible = false,
			titleVisible = false,
			statusVisible = false
		)

	object HiddenVisibilities :
		ContactVisibilities(
			nameVisible = false,
			companyVisible = false,
			departmentVisible = false,
			titleVisible = false,
			statusVisible = false
		)
}
