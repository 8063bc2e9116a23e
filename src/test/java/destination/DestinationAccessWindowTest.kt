/*
 * Checks the access window text that DestinationAccess builds from its UTC start and end strings.
 * The default locale is pinned to US around each test, so month names, weekday names and the AM/PM
 * form match the expected English strings.
 */
package destination

import com.mitanix.component_destination.data.json.response.DestinationAccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

/** The access window text of the destination access screen: the end month only when it differs. */
class DestinationAccessWindowTest {

    /**
     * This is read when the instance is built, before setUp runs, so tearDown can put the
     * machine's own locale back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
    }

    @Test
    fun aWindowInOneMonthNamesTheMonthOnce() {
        // With both ends in one month, the month name appears once. When the months differ, each
        // end carries its own month.
        assertEquals("May 01 - 27", DestinationAccess(true, "2025-05-01T08:00:00Z", "2025-05-27T15:17:40Z").formatDateTimeTextString())
        assertEquals("May 01 - Jun 27", DestinationAccess(true, "2025-05-01T08:00:00Z", "2025-06-27T15:17:40Z").formatDateTimeTextString())
        // With a null start, only the end is written, in the long weekday, month, day and 12-hour
        // time form.
        assertEquals("Friday, June 27 at 3:17 PM local time", DestinationAccess(true, null, "2025-06-27T15:17:40Z").formatEndDateTimeTextString())
    }
}
