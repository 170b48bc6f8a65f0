/*
 * Holds three nullable photo strings, photo, photo_min and photo_min1, each null unless set.
 */
package syleza.cloudpos.presenter.bean.entity.goods

data class UploadImageResponse(
        var photo: String? = null,
        var photo_min: String? = null,
        var photo_min1: String? = null
)
