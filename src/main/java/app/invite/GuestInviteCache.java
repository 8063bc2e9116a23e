/*
 * Loads pages of invitations from InviteApi and maps each InvitationJson to a GuestSelection
 * through the mapper given to PagedListViewModel. getList requests the first page from offset 0.
 * getGuests requests the page that starts after the items already counted by getItemCount. Both
 * pass the response's paging flags to setLoadState before returning the mapped items. The page
 * size is fixed at 10 and the cache duration at one second.
 */
package app.invite;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;

import app.invitation.GuestSelection;

import app.invite.mapper.InvitationMapper;

import access.timing.UtilsKt;

import remote.InviteApi;
import api.result.ApiResponseHandler;

import app.store.PagedListViewModel;

import com.mitanix.component_invite.data.json.entity.InvitationJson;
import com.mitanix.component_invite.data.json.response.GetInvitationsResponseJson;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class GuestInviteCache extends PagedListViewModel<GuestSelection, GuestSelection> {

	public GuestInviteCache(InviteApi invitationApi) {
		super(InvitationMapper.INSTANCE);
		this.invitationApi = invitationApi;
		this.pageSize = 10;
		this.delayMillis = UtilsKt.secondsToMillis(1);
	}

	@Override
	public List<GuestSelection> getList() {
		// The anonymous callback writes its result through this holder. The holder is read as soon
		// as handleSuccessOnly returns, so only a callback run before that return is seen. If the
		// callback never runs, the empty list is returned.
		final Ref.ObjectRef result = new Ref.ObjectRef();
		result.element = CollectionsKt.emptyList();
		ApiResponseHandler.handleSuccessOnly(invitationApi.getInvitations(0, getPageSize()),
			new Function1<GetInvitationsResponseJson, Unit>() {
				@Override
				public Unit invoke(GetInvitationsResponseJson response) {
					// Passes the last-page flag and the total item count on to the base class.
					setLoadState(response.getPaging().isLast(),
						response.getPaging().getTotalItems());
					List<InvitationJson> data = response.getData();
					List<GuestSelection> items;
					// A null data field yields null, not an empty list. Any item that mapItem maps
					// to null is dropped.
					if (data != null) {
						items = new ArrayList<>();
						for (InvitationJson json : data) {
							GuestSelection item = (GuestSelection) ((PagedListViewModel) GuestInviteCache.this).mapItem(json);
							if (item != null) {
								items.add(item);
							}
						}
					} else {
						items = null;
					}
					result.element = items;
					return Unit.INSTANCE;
				}
			}
		);
		return (List<GuestSelection>) result.element;
	}

	@Override
	public List<GuestSelection> getGuests() {
		final Ref.ObjectRef result = new Ref.ObjectRef();
		result.element = CollectionsKt.emptyList();
		// The offset is the number of items already held. Example: after the first page of 10, the
		// request is getInvitations(10, 10).
		ApiResponseHandler.handleSuccessOnly(invitationApi.getInvitations(getItemCount(), getPageSize()),
			new Function1<GetInvitationsResponseJson, Unit>() {
				@Override
				public Unit invoke(GetInvitationsResponseJson response) {
					setLoadState(response.getPaging().isLast(),
						response.getPaging().getTotalItems());
					List<InvitationJson> data = response.getData();
					List<GuestSelection> items;
					if (data != null) {
						items = new ArrayList<>();
						for (InvitationJson json : data) {
							GuestSelection item = (GuestSelection) ((PagedListViewModel) GuestInviteCache.this).mapItem(json);
							if (item != null) {
								items.add(item);
							}
						}
					} else {
						items = null;
					}
					result.element = items;
					return Unit.INSTANCE;
				}
			}
		);
		return (List<GuestSelection>) result.element;
	}

	@Override
	public long getCacheDuration() {
		return this.delayMillis;
	}

	@Override
	public Integer getPageSize() {
		return this.pageSize;
	}

	private final long delayMillis;
	private final int pageSize;
	private final InviteApi invitationApi;
}
