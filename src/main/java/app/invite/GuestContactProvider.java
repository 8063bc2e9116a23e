/*
 * Keeps a short list of recent guests, most recent first, on top of PersistedListViewModel.
 * GuestMapper converts between GuestEntity and GuestJson, and getPrefsKey supplies the fixed
 * storage key. addGuest reads the current live-data list, reorders a copy of it and hands at most
 * three entries to saveCachedItems. getList returns null.
 */
package app.invite;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import entity.GuestEntity;

import app.invite.mapper.GuestMapper;

import com.mitanix.component_invite.data.json.entity.GuestJson;

import app.store.PersistedListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GuestContactProvider extends PersistedListViewModel<GuestEntity, GuestJson> {
	private static final String cacheName = "RecentGuests";

	public GuestContactProvider() {
		super(GuestMapper.INSTANCE, GuestJson.class);
	}

	@Override
	public String getPrefsKey() {
		return cacheName;
	}

	@Override
	public List<GuestEntity> getList() {
		return null;
	}

	// Moves the guest to the front of the recent list and keeps at most three entries.
	public final void addGuest(GuestEntity guest) {
		// toMutableList makes a new list, so the live value itself is never changed in place; with
		// no current value, an empty list is used.
		List current = (List) getLiveData().getValue();
		List<GuestEntity> guestList =
			current != null ? CollectionsKt.toMutableList((Collection) current) : null;
		List list = guestList != null ? guestList : new ArrayList();
		Iterator iterator = ((Iterable) list).iterator();
		Object found;
		// Finds the first entry whose id equals the guest's id; Intrinsics.areEqual also treats
		// two null ids as equal.
		do {
			if ( ! iterator.hasNext()) {
				found = null;
				break;
			}
			GuestEntity candidate = (GuestEntity) iterator.next();
			if (Intrinsics.areEqual(candidate.getId(), guest.getId())) {
				found = candidate;
				break;
			}
		} while (true);
		GuestEntity GuestEntity = (GuestEntity) found;
		// When an entry with the same id exists, that stored object moves to the front, not the
		// passed guest.
		if (GuestEntity != null) {
			list.remove(GuestEntity);
			list.add(0, GuestEntity);
		} else {
			list.add(0, guest);
		}
		// Example: with [A, B, C], adding new guest D gives [D, A, B, C], and take keeps [D, A,
		// B]. Adding B gives [B, A, C].
		saveCachedItems(CollectionsKt.take((Iterable) list, 3));
	}
}
