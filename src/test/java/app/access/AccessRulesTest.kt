/*
 * Checks the access and parking mappers and JSON entities against the stub backend's seed file,
 * with no app or device involved. A shared Moshi instance parses the whole seed into a map keyed
 * by backend path, and read turns one entry into typed entities. Each test takes a seeded record,
 * edits single fields with copy, and checks how the mapper or the entity's derived properties
 * resolve the changed value.
 */
package app.access

import app.access.mapper.AccessCardTypeMapper
import app.access.mapper.ParkingReservationMapper
import app.model2.PresenceState
import app.model2.ReservationType
import access.card.state.AccessProvider
import access.card.state.BadgeSubtype
import access.card.state.BadgeType
import access.card.state.CardState
import com.mitanix.component_access.data.json.entity.ParkingReservationJson
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * The rules the access and parking screens rest on, read from the stub backend's seed data
 * (stubs/backend/data/access.json) through the app's own adapters and mappers.
 */
class AccessRulesTest {

    /**
     * No adapters are registered, so only Moshi's built-in and reflective adapters are used.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * The seed directory comes from the stub.data system property and falls back to a path
     * relative to the working directory. Parsing into Any gives nested maps and lists, so the top
     * level is a map from backend path to raw JSON value.
     */
    @Suppress("UNCHECKED_CAST")
    private val seed: Map<String, Any?> = moshi.adapter(Any::class.java)
        .fromJson(File(System.getProperty("stub.data", "../stubs/backend/data"), "access.json").readText()) as Map<String, Any?>

    /**
     * Converts an already parsed seed entry instead of reading text again; the !! makes a missing
     * or null path fail the test at once.
     */
    private fun <T> read(path: String, type: Class<T>): List<T> {
        val list = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))
        return list.fromJsonValue(seed[path])!!
    }

    @Test
    fun reservationTimesKeepTheirOffsetAndShortTermStartIsInvalidOnceTheGuestIsInside() {
        // Only the first seeded reservation is used: the long-term, not-arrived one.
        val json = read("parking/users/user-1/reservations", ParkingReservationJson::class.java).first()
        val longTerm = ParkingReservationMapper.instance.fromJson(json)
        assertEquals(ReservationType.EMPLOYEE_LONG_TERM, longTerm.reservationType)
        assertEquals(PresenceState.NOT_ARRIVED, longTerm.guestState)
        // Mapping to the model and back must give the same start string, so the offset survives
        // the round trip.
        assertEquals(json.start, ParkingReservationMapper.instance.toJson(longTerm).start)
        // The seeded long-term reservation has begun (2026), so its start is valid; one that has
        // not begun yet (2030) has none.
        assertTrue(longTerm.validStart)
        assertFalse(ParkingReservationMapper.instance.fromJson(json.copy(start = "2030-01-07T08:00:00+01:00")).validStart)

        // The same reservation turned into a short-term one whose guest is inside must lose its
        // valid start.
        val arrived = ParkingReservationMapper.instance.fromJson(
            json.copy(reservation_type = "employee-short-term", guest_state = "inside")
        )
        assertEquals(ReservationType.EMPLOYEE_SHORT_TERM, arrived.reservationType)
        assertFalse(arrived.validStart)
        // An unrecognised guest_state maps to UNKNOWN rather than failing, and the start then
        // stays valid.
        val unknownState = ParkingReservationMapper.instance.fromJson(
            json.copy(reservation_type = "EMPLOYEE_SHORT_TERM", guest_state = "somewhere")
        )
        assertEquals(PresenceState.UNKNOWN, unknownState.guestState)
        assertTrue(unknownState.validStart)
    }

    @Test
    fun badgesResolveTypeStateAndSubtypeAndDropUnknownNames() {
        val badges = read("card-management/users/user-1/badges", BadgeDataJson::class.java)
        // first throws if the seed has no badge with this id.
        val plastic = badges.first { it.id == "badge-plastic-1" }
        assertEquals(BadgeType.plastic, plastic.type)
        assertEquals(CardState.active, plastic.state)
        assertEquals(BadgeSubtype.default, plastic.subtype)
        assertEquals(AccessProvider.hid, plastic.virtualCardProvider)
        assertEquals("100234", plastic.cardNumber)

        // Unrecognised subtype and provider names come back as null, while the state name resolves
        // despite being upper case.
        val renamed = plastic.copy(_subtype = "apple_wallet", _state = "ACTIVE", provider = "unknown")
        assertNull(renamed.subtype)
        assertEquals(CardState.active, renamed.state)
        assertNull(renamed.virtualCardProvider)
    }

    @Test
    fun cardTypesTravelTaggedByTypeAndUnknownProvidersFallBackToHid() {
        val formats = read("card-management/users/user-1/card-formats", CardFormatNewJson::class.java)
        val virtual = AccessCardType.Virtual(formats.first())
        // The serialised text carries the subtype as a type field, and parsing it back must give
        // an equal Virtual.
        val text = AccessCardTypeMapper.instance.toJson2(virtual)
        assertTrue(text.contains("\"type\":\"virtual\""))
        assertEquals(virtual, AccessCardTypeMapper.instance.fromJson(text))
        // decode builds a Parking card from just its type tag.
        assertEquals(AccessCardType.Parking(), AccessCardTypeMapper.instance.decode("{\"type\":\"parking\"}"))

        // An unknown provider name falls back to hid, while Salto resolves although its case
        // differs.
        assertEquals(AccessProvider.hid, formats.first().copy(_provider = "acme").cardProvider)
        assertEquals(AccessProvider.salto, formats.first().copy(_provider = "Salto").cardProvider)
    }
}
