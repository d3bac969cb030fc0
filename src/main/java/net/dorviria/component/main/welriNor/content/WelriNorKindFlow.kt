package net.dorviria.component.main.welriNor.content

import career.tab.WelriNorContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelriNorKindFlow(
    private val upstream: Flow<WelriNorContent>,
    private val fragment: WelriNorContentsFragment,
) : Flow<WelriNorContent> {
    /**
     * Filtering is applied per collection, so each collector reads fragment.welriNorKind at emit
     * time.
     */
    override suspend fun collect(collector: FlowCollector<WelriNorContent>) {
        upstream.collect(WelriNorKindCollector(collector, fragment))
    }

    // Passes on only content of the fragment's own tab kind
    class WelriNorKindCollector<T>(
        private val collector: FlowCollector<T>,
        private val fragment: WelriNorContentsFragment,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Anything that is not a Content, or whose tabKind differs, is silently dropped, so
            // downstream never sees other states.
            when {
                (value is WelriNorContent.Content &&
                        value.tabKind == fragment.welriNorKind) -> collector.emit(value)
            }
        }
    }
}
