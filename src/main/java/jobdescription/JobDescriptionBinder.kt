package jobdescription

import app.colleague.ProfileCardItem
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder

/** Binds the job description line under a person's name. */
class JobDescriptionBinder {

    fun bind(holder: ProfileCardDetailViewHolder.JobDescription, item: ProfileCardItem.JobDescription) {
        holder.jobDescription.text = item.text
    }
}
