package company

import app.model.IdentityProvider
import com.mitanix.baseapp.domain.entity.CompanyDetail

/**
 * What the company check found for an e-mail: the companies it may belong to, the location when the
 * server settled it, and the company's SSO link and provider (the link is set again once the
 * challenge-code request returns one).
 */
data class CompanyCheckDetail(
    val companies: List<CompanyDetail>?,
    val locationId: Long?,
    var ssoUrl: String?,
    val provider: IdentityProvider?,
)
