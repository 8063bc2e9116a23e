package model

/** A company setting of a module, such as the invitations' "all_as_vips". */
data class CompanySettingsEntity(
    val module: String?,
    val key: String?,
    val value: Boolean?
)
