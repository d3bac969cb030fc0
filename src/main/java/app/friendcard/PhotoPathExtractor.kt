/*
 * A function object that maps a label summary to the labelId of its label, typed as Any?.
 */
package app.friendcard

import app.sqlite.SQLiteLabelSummary

object PhotoPathExtractor : (SQLiteLabelSummary) -> Any? {
    override fun invoke(summary: SQLiteLabelSummary): Any? = summary.label.labelId
}
