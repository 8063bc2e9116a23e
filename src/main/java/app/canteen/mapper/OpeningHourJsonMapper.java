/*
 * Builds an OpeningHour from an OpeningHourJson by copying its eight fields one to one, without
 * conversion or validation, through the shared INSTANCE.
 */
package app.canteen.mapper;

import androidx.annotation.NonNull;

import codec.Codec;
import kotlin.NotImplementedError;
import app.model.opening.OpeningHour;

import com.mitanix.component_canteen.data.json.entity.OpeningHourJson;

public final class OpeningHourJsonMapper implements Codec<OpeningHour, OpeningHourJson> {
	public static final OpeningHourJsonMapper INSTANCE = new OpeningHourJsonMapper();

	private OpeningHourJsonMapper() {}

	@NonNull
	@Override
	public OpeningHour fromJson(@NonNull final OpeningHourJson json) {
		// Arguments are positional, so from, to and their ISO variants must keep this order or
		// opening and closing times would be swapped.
		return new OpeningHour(json.getId(), json.getDay(), json.getFrom(), json.getTo(), json.getFrom_iso(), json.getTo_iso(), json.getOpened(), json.is_today());
	}

	@NonNull
	@Override
	public OpeningHourJson toJson(@NonNull final OpeningHour entity) {
		throw new NotImplementedError();
	}
}
