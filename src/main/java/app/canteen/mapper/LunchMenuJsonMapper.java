/*
 * Converts a LunchMenuJson into a LunchMenu through the shared INSTANCE. It copies id, name, price
 * and annotation as they are, and maps each entry of the files list to an image via ImageMapper.
 */
package app.canteen.mapper;

import androidx.annotation.NonNull;

import codec.Codec;
import kotlin.collections.CollectionsKt;
import kotlin.NotImplementedError;
import app.mapper.ImageMapper;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_canteen.data.json.entity.LunchMenuJson;
import com.mitanix.component_canteen.domain.entity.LunchMenu;

import java.util.ArrayList;
import java.util.List;

public final class LunchMenuJsonMapper implements Codec<LunchMenu, LunchMenuJson> {
	public static final LunchMenuJsonMapper INSTANCE = new LunchMenuJsonMapper();

	private LunchMenuJsonMapper() {}

	@NonNull
	@Override
	public LunchMenu fromJson(@NonNull final LunchMenuJson json) {
		final long id = json.getId();
		final String name = json.getName();
		// Price stays a boxed Double, so a menu without a price keeps null rather than 0.0.
		final Double price = json.getPrice();
		final List<ImageJson> jsonImages = json.getFiles();
		final List images;
		if (jsonImages != null) {
			// Presized to the files list's size, so each mapped image fills one preallocated slot.
			images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonImages, 10));
			for (final ImageJson imageJson : jsonImages) {
				images.add(ImageMapper.INSTANCE.fromJson(imageJson));
			}
		} else {
			// A null files list stays null instead of becoming an empty list.
			images = null;
		}
		final String annotation = json.getAnnotation();

		// The JSON files list becomes the images argument of LunchMenu.
		return new LunchMenu(id, name, price, images, annotation);
	}

	@NonNull
	@Override
	public LunchMenuJson toJson(@NonNull final LunchMenu entity) {
		throw new NotImplementedError();
	}
}
