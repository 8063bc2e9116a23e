/*
 * Lists the reservation kinds; the two employee kinds carry a string resource and UNKNOWN has
 * none.
 */
package app.model2

import app.res2.StringIds

enum class ReservationType(private val resId: Int? = null) {
    EMPLOYEE_LONG_TERM(StringIds.employeeLongTerm), EMPLOYEE_SHORT_TERM(StringIds.employeeShortTerm), UNKNOWN
}
