package record

/**
 * Educational-record actions of my page: the education section header's edit button opens the
 * editor, and a record row opens its menu (edit / delete).
 */
interface FragmentCallbacks {
    fun openEditEducationalRecord()
    fun showEducationalRecordMenuDialog(recordId: String)
}
