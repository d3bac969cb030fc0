/*
 * An image memo's ids and thumbnail size, plus the API URL used to fetch its image.
 */
package app.zalmevo

import app.environment.EnvironmentConfig
import net.dorviria.domain.memo.MemoId

data class ZalmeVo(
    val imageId: ZalmeVoId,
    val memoId: MemoId,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int
) {
    /**
     * The size's enum name goes into the query string, for example size=L.
     */
    fun getImageUrl(environmentConfiguration: EnvironmentConfig, size: ImageSize) = with(environmentConfiguration) {
        "$apiEndPoint/personal_memos/image_memos/${imageId.rawValue}/image?size=${size.name}"
    }

    enum class ImageSize {
        S, L
    }
}
