/*
 * Read-only, observable source of the candidate person id list.
 */
package app.concurrent.tasks

import app.webview.ValueSource
import net.dorviria.domain.person.PersonId

interface CandidatePersonsSource : ValueSource<List<PersonId>>
