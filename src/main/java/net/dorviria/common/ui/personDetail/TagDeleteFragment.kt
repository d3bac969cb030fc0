/*
 * A fragment with no view of its own that asks for confirmation before removing a tag from a
 * person. The runtime kind of the tag id picks a dialog key and an extra key, and the id travels
 * in the dialog's extras. The click handler reads the id back out of those extras. A positive
 * click runs the skill or label use case with delayed progress, and any click or cancel then
 * removes this fragment.
 */
package net.dorviria.common.ui.personDetail

import android.content.DialogInterface
import android.os.Bundle
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import label.DetachLabelFromPersonUseCase
import app.listeners.PersonSkillHost
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId
import net.eightapp.R
import app.dispatch5.ProgressType

class TagDeleteFragment :
    DaggerFragment(),
    AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var deleteGalriLiaListUseCase: PersonSkillHost
    @Inject
    lateinit var detachLabelFromPersonUseCase: DetachLabelFromPersonUseCase

    private val personId by lazy {
        // requireArguments throws without arguments, and !! throws if a key is missing;
        // newInstance sets both.
        requireArguments().getParcelable<PersonId>(ARGUMENT_KEY_PERSON_ID)!!
    }

    private val tagId by lazy {
        requireArguments().getParcelable<TagId>(ARGUMENT_KEY_TAG_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Only SkillTagID and LabelId show a dialog, and both use the same strings, differing
            // only in dialog key and extras.
            when (tagId) {
                is SkillTagID -> {
                    // The id goes into the dialog's extras so onDialogClicked can read it from the
                    // callback without casting tagId again.
                    val args = Bundle().apply {
                        putParcelable(SKILL_TAG_ID, tagId)
                    }
                    DialogShortcuts.show3(
                        parentFragmentManager,
                        this,
                        R.string.common_action_confirmation,
                        R.string.skil_delete_tag_dialog_message,
                        R.string.skil_delete_tag_dialog_delete,
                        R.string.common_action_cancel,
                        DIALOG_KEY_DELETE_SKILL_TAG,
                        args,
                    )
                }

                is LabelId -> {
                    val args = Bundle().apply {
                        putParcelable(MY_TAG_ID, tagId)
                    }
                    DialogShortcuts.show3(
                        parentFragmentManager,
                        this,
                        R.string.common_action_confirmation,
                        R.string.skil_delete_tag_dialog_message,
                        R.string.skil_delete_tag_dialog_delete,
                        R.string.common_action_cancel,
                        DIALOG_KEY_DELETE_MY_TAG,
                        args,
                    )
                }
            }
        }
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, longClick: Boolean) {
        // tag is the dialog key passed to show3, and it decides which extra key and use case
        // apply.
        when (tag) {
            DIALOG_KEY_DELETE_SKILL_TAG -> {
                // Only the positive button deletes; any other button falls through to removing the
                // fragment.
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    val skillTagId: SkillTagID = extra?.getParcelable(SKILL_TAG_ID)!!
                    // The skill call takes the person first, and the label call below takes the
                    // label first.
                    deleteGalriLiaListUseCase.executeWithProgress(personId, skillTagId, ProgressType.DELAYED)
                }
            }

            DIALOG_KEY_DELETE_MY_TAG -> {
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    val myTagId: LabelId = extra?.getParcelable(MY_TAG_ID)!!
                    detachLabelFromPersonUseCase.executeWithProgress(myTagId, personId, ProgressType.DELAYED)
                }
            }
        }
        // Runs after every click, whether or not anything was deleted.
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    companion object {
        private const val ARGUMENT_KEY_PERSON_ID = "ARGUMENT_KEY_PERSON_ID"
        private const val ARGUMENT_KEY_TAG_ID = "ARGUMENT_KEY_TAG_ID"

        /**
         * Each dialog key pairs with the extra key that holds its id.
         */
        private const val DIALOG_KEY_DELETE_SKILL_TAG = "DIALOG_KEY_DELETE_SKILL_TAG"
        private const val SKILL_TAG_ID = "SKILL_TAG_ID"

        private const val DIALOG_KEY_DELETE_MY_TAG = "DIALOG_KEY_DELETE_MY_TAG"
        private const val MY_TAG_ID = "MY_TAG_ID"

        /**
         * tagId should be a SkillTagID or LabelId, because onCreate shows a dialog only for those
         * kinds.
         */
        fun newInstance(personId: PersonId, tagId: TagId) = TagDeleteFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_KEY_PERSON_ID, personId)
                putParcelable(ARGUMENT_KEY_TAG_ID, tagId)
            }
        }
    }
}
