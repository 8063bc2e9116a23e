package app.invite;

import Be.L_2;

import Ce.r_2;

import Pe.N_2;

import entity.InvitationEntity;

import app.invite.mapper.InvitationMapper;

import access.timing.UtilsKt;

import api.InvitationApi;
import api.result.ApiResponseHandler;

import app.store.PagedListViewModel;

import com.mitanix.component_invite.data.json.entity.InvitationJson;
import com.mitanix.component_invite.data.json.response.GetInvitationsResponseJson;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages invitations from InvitationApi, ten per page, and reports a one second delay through
 * getDelayMillis.
 */
public final class GuestInviteCache extends PagedListViewModel<InvitationEntity> {

	public GuestInviteCache(InvitationApi invitationApi) {
		super(InvitationMapper.INSTANCE);
		this.invitationApi = invitationApi;
		this.pageSize = 10;
		this.delayMillis = UtilsKt.secondsToMillis(1);
	}

	@Override
	public List<InvitationEntity> loadFirstPage() {
		final N_2 result = new N_2();
		// If the callback never runs, the value from r_2.n() is returned instead of a mapped page.
		result.s = r_2.n();
		ApiResponseHandler.handleSuccessOnly(invitationApi.getInvitations(0, getPageSize()),
			new Function1<GetInvitationsResponseJson, L_2>() {
				@Override
				public L_2 invoke(GetInvitationsResponseJson response) {
					// Paging state is stored before mapping, from the response's last-page flag
					// and total item count.
					setLoadState(response.getPaging().isLast(),
						response.getPaging().getTotalItems());
					List<InvitationJson> data = response.getData();
					List<InvitationEntity> items;
					if (data != null) {
						items = new ArrayList<>();
						for (InvitationJson json : data) {
							// Items that map to null are dropped, so a page can hold fewer entries
							// than the page size.
							InvitationEntity item = (InvitationEntity) mapItem(json);
							if (item != null) {
								items.add(item);
							}
						}
					} else {
						// A response without a data list yields null, not an empty list.
						items = null;
					}
					result.s = items;
					return L_2.a;
				}
			}
		);
		return (List<InvitationEntity>) result.s;
	}

	@Override
	public List<InvitationEntity> loadNextPage() {
		final N_2 result = new N_2();
		result.s = r_2.n();
		// The offset is the number of items already held, so with 10 loaded the call is
		// getInvitations(10, 10).
		ApiResponseHandler.handleSuccessOnly(invitationApi.getInvitations(getItemCount(), getPageSize()),
			new Function1<GetInvitationsResponseJson, L_2>() {
				@Override
				public L_2 invoke(GetInvitationsResponseJson response) {
					setLoadState(response.getPaging().isLast(),
						response.getPaging().getTotalItems());
					List<InvitationJson> data = response.getData();
					List<InvitationEntity> items;
					if (data != null) {
						items = new ArrayList<>();
						for (InvitationJson json : data) {
							InvitationEntity item = (InvitationEntity) mapItem(json);
							if (item != null) {
								items.add(item);
							}
						}
					} else {
						items = null;
					}
					result.s = items;
					return L_2.a;
				}
			}
		);
		return (List<InvitationEntity>) result.s;
	}

	@Override
	public long getDelayMillis() {
		return this.delayMillis;
	}

	@Override
	public Integer getPageSize() {
		return this.pageSize;
	}

	private final long delayMillis;
	private final int pageSize;
	private final InvitationApi invitationApi;
}
