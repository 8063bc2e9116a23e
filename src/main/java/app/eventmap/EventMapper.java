/*
 * Converts event JSON into Event entities through one shared instance that serves as the codec for
 * the event view models. decode casts its input and calls toEntity. toEntity copies the scalar
 * fields, parses both dates with their offsets, and maps GPS, images, source and author through
 * helper mappers; missing optional parts become null or an empty list.
 */
package app.eventmap;

import app.work.DateTimeUtils;

import app.mapper.GpsMapper;
import app.mapper.ImageMapper;

import app.model.Gps;

import com.mitanix.baseapp.data.json.entity.GpsJson;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_event.data.json.entity.AuthorJson;
import com.mitanix.component_event.data.json.entity.EventJson;

import app.event.model.Event;
import app.event.model.EventSource;
import events.EventAuthor;

import access.timing.UtilsKt;

import codec.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.joda.time.DateTime;

public final class EventMapper implements Codec {

    public static final EventMapper instance = new EventMapper();

    private EventMapper() {
    }

    /**
     * A null image list yields an empty list, never null; each image is converted with ImageMapper
     * and keeps its order.
     */
    private final List mapImages(List<ImageJson> images) {
        List result = new ArrayList<>();
        if (images != null) {
            for (ImageJson imageJson : images) {
                ImageMapper imageJsonMapper = ImageMapper.INSTANCE;
                result.add(imageJsonMapper.fromJson(imageJson));
            }
        }
        return result;
    }

    @Override
    public Object encode(Object o) {
        return this.toEventJson((Event) o);
    }

    @Override
    public Object decode(Object o) {
        return this.toEntity((EventJson) o);
    }

    public Event toEntity(EventJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String uuid = json.getUuid();
        String name = json.getName();
        String slogan = json.getDescription();
        String dateFrom = json.getDate_from();
        // A missing date stays null and is not parsed.
        DateTime startDate = dateFrom != null ? DateTimeUtils.parseWithOffset(dateFrom) : null;
        String dateTo = json.getDate_to();
        DateTime endDate = dateTo != null ? DateTimeUtils.parseWithOffset(dateTo) : null;
        String dateHumanized = json.getDate_humanized();
        String mobile = json.getPhone();
        String emailAddress = json.getEmail();
        String url = json.getUrl();
        String locationName = json.getPlace_name();
        Gps location;
        // GPS is mapped only when present; otherwise location stays null.
        GpsJson gps = json.getGps();
        GpsMapper gpsMapper;
        if (gps != null) {
            gpsMapper = GpsMapper.INSTANCE;
            location = gpsMapper.mapToEntity(gps);
        } else {
            location = null;
        }
        List images = mapImages(json.getImages());
        String source = json.getSource();
        // Upper-casing with Locale.ROOT keeps the lookup name the same on every device locale, so
        // "internal" becomes "INTERNAL"; EventSource.INTERNAL is passed as the default.
        EventSource eventSource = (EventSource) UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(EventSource.class), source != null ? source.toUpperCase(Locale.ROOT) : null, EventSource.INTERNAL);
        AuthorJson authorJson = json.getAuthor();
        // A null author gives a null EventAuthor. Otherwise the display name is name and surname
        // joined by one space, and the image is mapped only when present.
        EventAuthor author = authorJson == null ? null : new EventAuthor(authorJson.getId(), authorJson.getName() + " " + authorJson.getSurname(),
                authorJson.getImage() != null ? ImageMapper.INSTANCE.fromJson(authorJson.getImage()) : null);
        return new Event(id, uuid, name, slogan, startDate, endDate, dateHumanized, mobile, emailAddress, url, locationName, location, images, eventSource, author);
    }

    public EventJson toEventJson(Event event) {
        Intrinsics.checkNotNullParameter(event, "entity");
        throw new NotImplementedError();
    }

}
