/*
 * Each risk level carries its color resource; the constants go from lowest to highest risk.
 */
package model

import com.mitanix.swp.R

/** Travel or medical risk level of a destination ("risk_travel", "risk_medical"). */
enum class RiskLevel(val colorRes: Int) {
    low(R.color.risk_low),
    medium(R.color.risk_medium),
    high(R.color.risk_high),
    extreme(R.color.risk_extreme),
}
