package app.search2

import app.person2.StringSource
import app.webview.MutableValue
import callback.StringConsumer
import io.reactivex.rxjava3.core.Observable

/**
 * The word typed in the person search box, one per search screen: the screen writes each change
 * (createConsumer), the result pages read it to choose their empty views (createSource). Starts
 * empty.
 */
class SearchWordStore : ResultSupplier.ResultList {

    private val word = MutableValue("")

    private val source = object : StringSource {
        override fun observeChanges(): Observable<String> = word.observeChanges()
        override fun getValue(): String = word.getValue()
    }

    private val consumer = object : StringConsumer {
        override fun accept(result: String) = word.accept(result)
    }

    override fun createSource(): StringSource = source

    override fun createConsumer(): StringConsumer = consumer
}
