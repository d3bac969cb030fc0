package app.deeplink

object RuntimeChecks {
    /**
     * [System.getProperty]("java.vm.name") で実行環境を判定する
     * Android 以外の JVM: "Java HotSpot" "OpenJDK" など
     * 取得できない場合は "Unknown" として Android 以外とみなす
     */
    val isAndroid: Boolean by lazy {
        val vmName = System.getProperty("java.vm.name") ?: "Unknown"

        // Any VM name starting with Java, OpenJDK or Unknown counts as non-Android. Everything
        // else, such as Dalvik, counts as Android. A missing property therefore reads as
        // non-Android.
        !vmName.startsWith("Java") && !vmName.startsWith("OpenJDK") && !vmName.startsWith("Unknown")
    }
}
