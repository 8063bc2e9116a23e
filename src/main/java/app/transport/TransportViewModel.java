/*
 * Loads one batch of public transports for display on top of a cached-list model that uses
 * PublicTransportMapper. getList asks the API for the page size, lets TransportLoadCallback map
 * and sort the response into a holder, and turns an empty or unfilled result into null.
 */
package app.transport;

import app.repository.SignedInUserStore;

import app.transport.api.TransportApi;
import app.transport.mapper.PublicTransportMapper;

import api.result.ApiResponseHandler;

import app.store.CachedListViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import transport.PublicTransport;

public final class TransportViewModel extends CachedListViewModel {
    private final SignedInUserStore signInRepository;
    private final TransportApi transportApi;
    private final int pageSize10 = 50;

    public TransportViewModel(TransportApi publicTransportApi, SignedInUserStore signInUserRepository) {
        super(PublicTransportMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(publicTransportApi, "publicTransportApi");
        Intrinsics.checkNotNullParameter(signInUserRepository, "signInUserRepository");
        this.transportApi = publicTransportApi;
        this.signInRepository = signInUserRepository;
    }

    /**
     * Fixed at 50 and sent as the number of transports to request.
     */
    public Integer getPageSize() {
        return this.pageSize10;
    }

    @Override
    public List<PublicTransport> getList() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        TransportApi api = this.transportApi;
        ApiResponseHandler.handleSuccessOnly(api.getPublicTransports(getPageSize()), new TransportLoadCallback(result, this));
        // An empty list and a holder the callback never filled both return null.
        return (List<PublicTransport>)(result.element != null && !((Collection)result.element).isEmpty()?
                (List<PublicTransport>)result.element : null);
    }
}
