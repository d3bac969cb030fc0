package galrilia

import app.webview.ValueSource

/** タブのデータソース. */
interface TabListProvider : ValueSource<List<TaggedPersonTabItem>>
