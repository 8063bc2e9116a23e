package resources

import com.mitanix.swp.R

/** The reservation screens' messages. */
object StringIds {
    val frames_not_selected = R.string.frames_not_selected
    val noFramesSelected = R.string.frames_not_selected
    val connection_failed = R.string.connection_failed
    val connectionError = R.string.connection_error
    val productDetailTitle = R.string.product_detail_title
    val productList = R.string.product_list_title
    val additionalInfoTitle = R.string.additional_info_title
    val noteRequired = R.string.note_required
    val fieldRequired = R.string.field_required
    val fieldRange = R.string.field_range
}
