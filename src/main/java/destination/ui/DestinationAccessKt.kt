/*
 * Renders the access screen for one destination as two cards and a hint row, from a nullable
 * destination and nullable settings. The first card picks one of three access messages from the
 * access data. The second card shows a non-interactive map, the address and a contact button. The
 * map's coordinates come from a geocoder lookup run off the main thread, with the given latitude
 * and longitude as a fallback. Each button hands either the destination email or the settings'
 * requestAccess value to settings.sendEmailWebRequest, together with the composition's context.
 */
package destination.ui

import android.content.Context
import android.location.Geocoder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import app.map.state.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationSettings
import common.Constants
import com.mitanix.swp.R
import java.util.Locale
import app.theme.appColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both parameters may be null, and every field is read through safe calls, so a null destination
 * still renders the cards, the fallback access branch and the hint. With null settings, every
 * button is shown but does nothing when clicked.
 */
@Composable
fun DestinationAccessContent(
    destination: Destination?,
    settings: DestinationSettings?
) {
    // The context is captured here because the button lambdas and the date formatting run outside
    // composable scope and need it.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = appColors.cardBackground)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no name, the title is omitted and the badge Box, if shown, is the only
                    // weighted child of the row.
                    destination?.name?.let {
                        Text(
                            text = stringResource(R.string.destination_access_title, it),
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp),
                            color = appColors.headerText,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }

                    // The unsupported badge appears whenever supportsDigitalBadges is false or
                    // null, including when destination itself is null; only an explicit true hides
                    // it.
                    if (destination?.supportsDigitalBadges != true) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(appColors.indicatorBackground, RoundedCornerShape(6.dp))
                        ) {
                            Text(
                                text = stringResource(R.string.destination_badge_unsupported).uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = appColors.actionColor,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }

                // Branch order matters: an explicit false denies access; true with neither bound
                // means unlimited access; everything else falls to the dated branch. That last
                // case includes a null destination, null access or a null allowed flag.
                if (destination?.access?.allowed == false) {
                    destination.name?.let { name ->
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.destination_access_denied, name),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The request button is shown even when there is no name or settings; a click
                    // does nothing unless both settings and settings.requestAccess are non-null.
                    Button(
                        onClick = {
                            if (settings != null) {
                                settings.requestAccess?.let { settings.sendEmailWebRequest(context, it) }
                            }
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = appColors.primary)
                    ) {
                        Text(text = stringResource(R.string.destination_request_access))
                    }
                } else if (destination?.access?.allowed == true &&
                    destination.access?.fromDate == null &&
                    destination.access?.toDate == null
                ) {
                    // The unlimited case needs allowed to be true and both fromDate and toDate to
                    // be null; one bound alone sends the screen to the dated branch.
                    Text(
                        text = stringResource(R.string.destination_access_unlimited),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // This contact button repeats the one in the location card, so with an email
                    // and unlimited access the user sees two buttons with the same action.
                    destination.email?.let { email ->
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = {
                                settings?.sendEmailWebRequest(context, email)
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = appColors.primary)
                        ) {
                            Text(text = stringResource(R.string.destination_contact))
                        }
                    }
                } else {
                    // Both spacers in this branch are drawn even when neither date exists, leaving
                    // 16dp of blank space.
                    Spacer(modifier = Modifier.height(8.dp))
                    if (destination?.access?.fromDate != null) {
                        Text(
                            text = stringResource(
                                R.string.destination_access_from,
                                destination.access!!.formatDateTimeTextString()
                            ),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    if (destination?.access?.toDate != null) {
                        // The non-null assertion holds because the enclosing check has just
                        // confirmed access and toDate are non-null.
                        val endDate = destination.access!!.formatEndDateTimeTextString()
                        val text = context.getString(R.string.destination_access_until, endDate)
                        // Splitting the localized sentence on the formatted date isolates the text
                        // before and after it. For example, "until E, then" split on "E" gives
                        // ["until ", ", then"].
                        val parts = text.split(endDate)
                        // The end date is shown in bold inside the localized sentence
                        Text(
                            text = buildAnnotatedString {
                                // If the date does not appear in the sentence, parts holds only
                                // the whole sentence, and the bold date is appended after it.
                                append(parts[0])
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(endDate)
                                }
                                // Only the text after the first occurrence is kept; a second
                                // occurrence of the date would drop everything from it onward.
                                if (parts.size > 1) {
                                    append(parts[1])
                                }
                            },
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = appColors.cardBackground)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(R.string.destination_location_title),
                    color = appColors.headerText,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.destination_location_description),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Raw name, address and coordinates are passed on; the map resolves its own
                // position and draws nothing until that succeeds.
                StaticGoogleMap(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    name = destination?.name,
                    address = destination?.address,
                    latitude = destination?.latitude,
                    longitude = destination?.longitude
                )
                // The address block appears only when an address string exists, whether or not
                // geocoding succeeded for the map.
                destination?.address?.let { address ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.destination_address_label),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.LocationOn,
                            contentDescription = null,
                            tint = appColors.primary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = address,
                            color = appColors.primary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // Uses the destination email, not settings.requestAccess. The click does nothing
                // if settings is null.
                destination?.email?.let { email ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = {
                            settings?.sendEmailWebRequest(context, email)
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = appColors.primary)
                    ) {
                        Text(text = stringResource(R.string.destination_contact))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The hint row is always rendered at the bottom, whatever the access state.
        Row(
            modifier = Modifier.padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                tint = appColors.actionColor
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.destination_access_hint),
                color = appColors.actionColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Takes the caller's modifier for the map only; the leading spacer is added inside, so it
 * disappears together with the map when no location resolves.
 */
@Composable
private fun StaticGoogleMap(
    modifier: Modifier,
    name: String?,
    address: String?,
    latitude: Double?,
    longitude: Double?,
) {
    val context = LocalContext.current
    // The state starts as null on each new composition. The effect is keyed on the address alone,
    // so a change to only the latitude or longitude does not start a new lookup.
    var location by remember { mutableStateOf<LatLng?>(null) }

    // Obtener la ubicación si hay una dirección, de lo contrario usar lat/lng
    LaunchedEffect(address) {
        // getLocation runs the geocoder lookup (a network call) off the main thread, and the result
        // is stored in state, so the map appears only after it returns; until then location is null
        // and nothing is drawn.
        location = withContext(Dispatchers.IO) { getLocation(context, address, latitude, longitude) }
    }

    // A null location, from a failed lookup or missing coordinates, leaves both the spacer and the
    // map out of the layout.
    location?.let { latLng ->
        Spacer(modifier = Modifier.height(16.dp))

        // The camera state is remembered, so the zoom level 17 position centred on the point is
        // applied when the state is first created.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(latLng, 17f)
        }
        // Static map: all gestures and map controls are disabled
        GoogleMap(
            modifier = modifier,
            cameraPositionState = cameraPositionState,
            properties = MapProperties(isBuildingEnabled = false),
            uiSettings = MapUiSettings(
                compassEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        ) {
            // The marker falls back to Constants.defaultMarkerTitle when the destination has no
            // name.
            Marker(
                state = MarkerState(position = latLng),
                title = name ?: Constants.defaultMarkerTitle
            )
        }
    }
}

// Función para obtener las coordenadas a partir de la dirección, si es necesario
private fun getLocation(context: Context, address: String?, latitude: Double?, longitude: Double?): LatLng? {
    // Resolves a point in priority order: the first geocoder match for the address, then the given
    // latitude and longitude, then null. The lookup blocks, which is why the caller wraps it in
    // the IO dispatcher.
    return try {
        // The default locale is passed so that address names are interpreted in the device's
        // language settings.
        val geocoder = Geocoder(context, Locale.getDefault())
        // At most one result is requested, and a null address skips the geocoder call entirely,
        // leaving locations null.
        val locations = address?.let { geocoder.getFromLocationName(it, 1) }
        // isNullOrEmpty covers both a skipped lookup and one that found no match, so either case
        // falls through to the coordinate fallback.
        if (!locations.isNullOrEmpty()) {
            val location = locations[0]
            LatLng(location.latitude, location.longitude)
        } else if (latitude != null && longitude != null) {
            // Si no hay geocoding, usar lat y lng directamente
            LatLng(latitude, longitude)
        } else {
            // Both coordinates are needed; a single one is ignored and the map is not shown.
            null
        }
    } catch (e: Exception) {
        // Any exception from the geocoder, such as a failed network call, yields null rather than
        // trying the coordinate fallback, so the map stays hidden even when latitude and longitude
        // exist.
        null
    }
}
