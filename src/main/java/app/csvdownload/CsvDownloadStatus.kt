package app.csvdownload

data class CsvDownloadStatus(
        val status: Status,
        val url: String?
) {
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
