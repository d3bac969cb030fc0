/*
 * Builds an alert dialog warning that an event's viewing URL is not set, with the event date shown
 * in red inside the title. The RequiredSetViewingURLInfo argument supplies both the date and the
 * event id. The edit button opens the event editor for that id and then dismisses the dialog; the
 * later button only dismisses it.
 */
package net.dorviria.component.onair.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import base.app.extension.common.applyHighlightedSpan
import app.navigation3.NavigationIntents as ActivityIntentResolver
import base.app.util.android.getCurrentLocale
import base.app.util.requireNotNull

import dagger.android.support.DaggerDialogFragment

import java.text.SimpleDateFormat

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.domain.onAir.detail.RequiredSetViewingURLInfo

class EventViewingUrlNotSetDialog : DaggerDialogFragment() {

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_event_viewing_url_not_set, null)
        // The caller must store the info under ARGUMENT_KEY_REQUIRED_SET_VIEWING_URL before
        // showing the dialog, since every other step reads from it.
        val info = requireArguments().getParcelable<RequiredSetViewingURLInfo>(
            ARGUMENT_KEY_REQUIRED_SET_VIEWING_URL
        ).requireNotNull()
        // The date pattern comes from a string resource and is applied with the current locale, so
        // both the format and the month names can change per translation.
        val dateFormat = SimpleDateFormat(
            requireContext().getString(R.string.on_air_url_not_set_dialog_title_date),
            requireContext().getCurrentLocale()
        )
        val formalDateString = dateFormat.format(info.date)
        val title = layout.findViewById<TextView>(R.id.title)
            .apply {
                text = getString(R.string.on_air_url_not_set_dialog_title, formalDateString)
            }
        // The highlight is found by matching formalDateString, which is the same text inserted
        // into the title above, so both must come from this one format call.
        title.applyHighlightedSpan(
            span = ForegroundColorSpan(ContextCompat.getColor(title.context, R.color.red)),
            targetString = formalDateString
        )
        layout.findViewById<Button>(R.id.edit_event_button).setOnClickListener {
            startActivity(
                activityIntentResolver.editEvent().createIntent(info.eventId)
            )
            dismiss()
        }
        layout.findViewById<Button>(R.id.later_button).setOnClickListener {
            dismiss()
        }

        return AlertDialog.Builder(context)
            .setView(layout)
            .create()
    }

    companion object {
        const val ARGUMENT_KEY_REQUIRED_SET_VIEWING_URL =  "ARGUMENT_KEY_REQUIRED_SET_VIEWING_URL"

    }
}
