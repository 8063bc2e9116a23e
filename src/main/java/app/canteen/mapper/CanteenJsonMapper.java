/*
 * Converts a decoded CanteenJson into the Canteen domain model. Scalar fields are copied as they
 * are, and each nested list is mapped element by element through ImageMapper,
 * OpeningHourJsonMapper and LunchMenuJsonMapper. A missing list stays null in the result instead
 * of becoming empty, so callers can tell an absent list from an empty one. The mapper keeps no
 * state and is reached through the shared INSTANCE. The phone field is the one value chosen
 * between two JSON fields.
 */
package app.canteen.mapper;

import androidx.annotation.NonNull;

import codec.Codec;
import kotlin.collections.CollectionsKt;
import kotlin.NotImplementedError;
import app.mapper.ImageMapper;
import app.model.opening.Canteen;
import app.model.opening.OpeningHour;
import kotlin.text.StringsKt;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_canteen.data.json.entity.CanteenJson;
import com.mitanix.component_canteen.data.json.entity.LunchMenuJson;
import com.mitanix.component_canteen.data.json.entity.OpeningHourJson;
import com.mitanix.component_canteen.domain.entity.LunchMenu;

import java.util.ArrayList;
import java.util.List;

public final class CanteenJsonMapper implements Codec<Canteen, CanteenJson> {
	/**
	 * Shared instance; with the constructor private, this is the only way to obtain the mapper.
	 */
	public static final CanteenJsonMapper INSTANCE = new CanteenJsonMapper();

	private CanteenJsonMapper() {}

	@NonNull
	@Override
	public Canteen fromJson(@NonNull final CanteenJson json) {
		final long id = json.getId();
		final String uuid = json.getUuid();
		final String name = json.getName();
		final String annotation = json.getAnnotation();
		final String location = json.getLocation();
		final List<ImageJson> jsonImages = json.getImages();
		// The list is left raw because its elements are whatever ImageMapper.fromJson returns.
		final List images;
		if (jsonImages != null) {
			// The ArrayList is presized to the source list's size, because collectionSizeOrDefault
			// falls back to 10 only for iterables that are not collections, so three images
			// allocate exactly three slots.
			images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonImages, 10));
			for (final ImageJson imageJson : jsonImages) {
				images.add(ImageMapper.INSTANCE.fromJson(imageJson));
			}
		} else {
			// Null is kept rather than replaced by an empty list, so an absent images field stays
			// distinguishable from an empty one; the other three lists follow the same rule.
			images = null;
		}
		final String type = json.getType();
		final List<OpeningHourJson> openingHoursJson = json.getOpening_hours();
		final List<OpeningHour> openingHours;
		if (openingHoursJson != null) {
			openingHours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openingHoursJson, 10));
			for (final OpeningHourJson openingHourJson : openingHoursJson) {
				openingHours.add(OpeningHourJsonMapper.INSTANCE.fromJson(openingHourJson));
			}
		} else {
			openingHours = null;
		}
		// Boxed Boolean passed through unchanged, so a missing is_open stays null instead of
		// defaulting to false.
		final Boolean isOpen = json.is_open();
		final String isOpenLabel = json.is_open_label();
		final String url = json.getUrl();

		// Falls back to phone_number when phone is missing or blank
		final String jsonPhone = json.getPhone();
		// For example, phone "  " with phone_number "123" yields "123", because whitespace-only
		// counts as blank; phone "456" wins regardless of phone_number; both null yields null.
		final String phoneNumber = jsonPhone != null && !StringsKt.isBlank(jsonPhone) ? json.getPhone() : json.getPhone_number();

		final String email = json.getEmail();
		final String linkOrders = json.getLink_orders();
		final String linkTableReservation = json.getLink_table_reservation();

		// Today's menus and permanent menus both go through LunchMenuJsonMapper, so the two lists
		// hold the same LunchMenu type.
		final List<LunchMenuJson> todayLunchMenusJson = json.getToday_lunch_menus();
		final List<LunchMenu> todayLunchMenus;
		if (todayLunchMenusJson != null) {
			todayLunchMenus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(todayLunchMenusJson, 10));
			for (final LunchMenuJson lunchMenuJson : todayLunchMenusJson) {
				todayLunchMenus.add(LunchMenuJsonMapper.INSTANCE.fromJson(lunchMenuJson));
			}
		} else {
			todayLunchMenus = null;
		}

		final List<LunchMenuJson> permanentMenusJson = json.getPermanent_menus();
		final List<LunchMenu> permanentMenus;
		if (permanentMenusJson != null) {
			permanentMenus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permanentMenusJson, 10));
			for (final LunchMenuJson lunchMenuJson : permanentMenusJson) {
				permanentMenus.add(LunchMenuJsonMapper.INSTANCE.fromJson(lunchMenuJson));
			}
		} else {
			permanentMenus = null;
		}

		// Arguments are positional, and url, phoneNumber, email and the two links are adjacent
		// Strings, so a misordering here would swap values without any compile error.
		return new Canteen(id, uuid, name, annotation, location, images, type, openingHours, isOpen, isOpenLabel, url, phoneNumber, email, linkOrders, linkTableReservation, todayLunchMenus, permanentMenus);
	}

	@NonNull
	@Override
	public CanteenJson toJson(@NonNull final Canteen entity) {
		throw new NotImplementedError();
	}
}
