/*
 * Singleton Codec that builds a GuestSelection from an InvitationJson. The two date strings become
 * an Interval in the device time zone, and each nested GuestJson is converted through GuestMapper.
 */
package app.invite.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import entity.GuestEntity;
import app.invitation.GuestSelection;
import kotlin.NotImplementedError;

import app.work.DateTimeUtils;
import codec.Codec;

import com.mitanix.component_invite.data.json.entity.GuestJson;
import com.mitanix.component_invite.data.json.entity.InvitationJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public final class InvitationMapper implements Codec {

    public static final InvitationMapper INSTANCE = new InvitationMapper();

    private InvitationMapper(){

    }

    @Override
    public Object encode(Object param1) {
        return toJson((GuestSelection) param1);
    }

    @Override
    public Object decode(Object param1) {
        return toEntity((InvitationJson)param1);
    }

    public GuestSelection toEntity(InvitationJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        // Each date string is parsed with its offset and then moved into the device zone; a
        // missing string stays null.
        DateTime start = json.getDate_from()!=null?DateTimeUtils.toDeviceZone(DateTimeUtils.parseWithOffset(json.getDate_from())):null;
        DateTime end = json.getDate_to()!=null?DateTimeUtils.toDeviceZone(DateTimeUtils.parseWithOffset(json.getDate_to())):null;
        // Joda's Interval treats a null instant as the current time, so a missing date_from starts
        // the interval now. It throws IllegalArgumentException when the end falls before the
        // start, for example a missing date_to with a date_from in the future.
        Interval timeframe = new Interval(start, end);

        List<GuestEntity> guests = null;
        if (json.getGuests() != null) {
            Iterable guestJsons = (Iterable)json.getGuests();
            // The list is presized to the guest collection's size, or to 10 if it is not a
            // Collection; guests stays null, not empty, when the JSON has no guest list.
            Collection mappedGuests = new ArrayList(CollectionsKt.collectionSizeOrDefault(guestJsons, 10));

            for(Object item : guestJsons) {
                GuestMapper  mapper =  GuestMapper.INSTANCE;
                GuestJson guestJson = (GuestJson)item;
                ((Collection)mappedGuests).add(mapper.toEntity(guestJson));
            }

            guests = (List)mappedGuests;
        }

        return new GuestSelection(json.getId(), json.getTitle_generated(), json.getDescription(), json.getAdditional_info_invite(), timeframe, guests, json.getReception_id(), json.getParking_allowed());

    }

    public InvitationJson toJson(GuestSelection entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
