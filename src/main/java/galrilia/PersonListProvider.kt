package galrilia

import app.person2.PersonIdentity
import app.webview.ValueSource

/** person一覧のデータソース. */
interface PersonListProvider : ValueSource<List<PersonIdentity.Id>>
