/*
 * List of invitation candidate rows that InvitationCandidatePersonList provides.
 */
package app.concurrent.tasks

import app.items.ItemList

interface InvitationPersonItemSource: ItemList<InvitationCandidatePersonItem>
