package sync

/**
 * Something that keeps data in step while it runs: started when its owner becomes visible and
 * stopped when it is hidden (see PeriodicUserStatusSynchronizerAsLifecycleObserverClosure).
 */
interface Synchronizable {
    fun start()

    fun stop()
}
