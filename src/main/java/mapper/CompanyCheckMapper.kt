/*
 * Converts the company check JSON to CompanyCheckDetail, with the companies mapped by
 * CompanyDetailMapper.
 */
package mapper

import access.timing.UtilsKt.findEnumByName
import app.mapper.CompanyDetailMapper
import app.model.IdentityProvider
import com.mitanix.feature_auth.data.json.response.CompanyCheckJson
import company.CompanyCheckDetail

/** Maps the company check's answer to its domain form; an unknown provider name maps to UNKNOWN. */
object CompanyCheckMapper {

    /**
     * Null companies or a null sso_provider stay null rather than becoming empty or UNKNOWN; a
     * provider name is uppercased first, so "abc" is looked up as "ABC".
     */
    fun toDomain(json: CompanyCheckJson): CompanyCheckDetail = CompanyCheckDetail(
        companies = json.companies?.map { CompanyDetailMapper.INSTANCE.fromJson(it) },
        locationId = json.location_id,
        ssoUrl = json.sso_link,
        provider = json.sso_provider?.let { findEnumByName(IdentityProvider::class, it.uppercase(), IdentityProvider.UNKNOWN) },
    )
}
