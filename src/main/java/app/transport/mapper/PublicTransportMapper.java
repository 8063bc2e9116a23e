/*
 * Converts JSON transport records into PublicTransport domain objects through one shared instance
 * that also serves as a generic Codec. decode casts its argument and delegates to toEntity. encode
 * goes through toJson, which always throws NotImplementedError, so the mapping works in one
 * direction only.
 */
package app.transport.mapper;

import app.work.DateTimeUtils;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import access.timing.UtilsKt;

import android.graphics.Color;

import codec.Codec;

import com.mitanix.component_transport.data.json.entity.PublicTransportJson;

import org.joda.time.DateTime;

import transport.PublicTransport;
import transport.TransportType;

public final class PublicTransportMapper implements Codec {

    public static final PublicTransportMapper INSTANCE = new PublicTransportMapper();

    private PublicTransportMapper() {}
    @Override
    public Object encode(Object entity) {
        return this.toJson((PublicTransport) entity);
    }

    @Override
    public Object decode(Object json) {
        return this.toEntity((PublicTransportJson) json);
    }

    public PublicTransport toEntity(PublicTransportJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        long id = json.getId();

        String departureStation = json.getDeparture_station();

        // A missing departure time stays null instead of being parsed.
        DateTime departureTime = json.getDeparture_time() != null ? DateTimeUtils.parseWithOffset(json.getDeparture_time()) : null;

        String nextStation = json.getNext_station();

        String destinationStation = json.getDestination_station();

        String lineName = json.getLine_name();

        // The transport type is looked up by enum constant name from the JSON string.
        TransportType type = (TransportType) UtilsKt.findEnumByName$default(Reflection.getOrCreateKotlinClass(TransportType.class), json.getType(), null, 2, null);

        Integer bgColor = null;
        Integer textColor = null;
        // Any parse failure, including a missing or malformed color, leaves that color null rather
        // than failing the whole mapping. For example, "#FF0000" parses to -65536 (0xFFFF0000).
        try {
            bgColor = Color.parseColor(json.getBackground_color());
        } catch (Exception e) {}
        try {
            textColor = Color.parseColor(json.getText_color());
        } catch (Exception e) {}

        return new PublicTransport(id, departureStation, departureTime, nextStation, destinationStation, lineName, type, bgColor, textColor);
    }

    public PublicTransportJson toJson(PublicTransport entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
