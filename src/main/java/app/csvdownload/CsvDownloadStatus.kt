package app.csvdownload

data class CsvDownloadStatus(
        val status: Status,
        val url: String?
) {
    /** The export has been built (its URL may still be to come); the create step polls until then. */
    val isCompleted: Boolean get() = status == Status.Finished

    val isReady: Boolean get() {
        return status == Status.Finished && !(url.isNullOrEmpty())
    }

    enum class Status(val value: Int) {
        None(0),
        NotYetOrdered(1),
        Creating(10),
        Finished(30),
        Failed(90);

        companion object
    }
}
