/*
 * Loads pages of neighbouring companies from NeighboursApi for a paged list view model and maps
 * each JSON company into a Company. getList fetches the first page at offset 0, from either the
 * ordered or the random-order endpoint depending on isPaginated. getGuests fetches at offset
 * getItemCount() from the ordered endpoint. Both send the cursor only when it is positive, record
 * the last-page flag and total count through setLoadState, and return the list their callback
 * built.
 */
package app.neighbours2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.result.ApiResponseHandler;

import app.mapper.CompanyMapper;
import app.neighbours.NeighboursApi;
import app.store.CachedListViewModel;
import app.store.PagedListViewModel;

import com.mitanix.baseapp.data.json.entity.CompanyJson;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.component_neighbours.data.json.response.GetNeighboursCompaniesListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NeighboursCompaniesLoader extends PagedListViewModel {
    private Integer cursor;
    private boolean isPaginated;
    private final NeighboursApi neighboursApi;
    /**
     * Fixed at 10 in the constructor and returned by getPageSize, which both fetch methods use as
     * the request size.
     */
    private final int pageSize;

    public NeighboursCompaniesLoader(Integer cursor, boolean isPaginated, NeighboursApi neighboursApi) {
        super(CompanyMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(neighboursApi, "neighboursApi");
        this.cursor = cursor;
        this.isPaginated = isPaginated;
        this.neighboursApi = neighboursApi;
        this.pageSize = 10;
    }

    @Override
    public List getList() {
        // The callback writes the mapped list into result.element. This method returns that field as it
        // stands once handleSuccessOnly returns.
        ObjectRef result = new ObjectRef();
        Integer currentCursor = this.cursor;
        // Only a positive cursor is passed on to the API
        Integer validCursor;
        if (currentCursor != null) {
            Intrinsics.checkNotNull(currentCursor);
            if (currentCursor.intValue() > 0) {
                validCursor = this.cursor;
            } else {
                validCursor = null;
            }
        } else {
            validCursor = null;
        }

        // handleSuccessOnly passes the response to this callback. If the callback does not run
        // before that call returns, result.element is still null and getList returns null.
        final class FirstPageCallback extends Lambda implements Function1 {
            FirstPageCallback() {
                super(1);
            }

            public final void onResponse(GetNeighboursCompaniesListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Records isLast and totalItems from the response's paging data before mapping, so
                // the paging state matches this page.
                NeighboursCompaniesLoader.this.setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());

                ObjectRef resultRef = result;
                Iterable<CompanyJson> companies = (Iterable) response.getCompanies();
                CachedListViewModel listViewModel = NeighboursCompaniesLoader.this;
                Collection collection = new ArrayList();
                for (CompanyJson json : companies) {
                    // Items that mapItem turns into null are skipped, so the returned list can be
                    // shorter than the page the API sent.
                    Company company = (Company) listViewModel.mapItem(json);
                    if (company != null) {
                        collection.add(company);
                    }
                }
                resultRef.element = collection;
            }

            @Override
            public Object invoke(Object response) {
                onResponse((GetNeighboursCompaniesListResponseJson) response);
                return Unit.INSTANCE;
            }
        }

        // The first page always starts at offset 0; only the endpoint changes with isPaginated.
        ApiResponseHandler.handleSuccessOnly(
            this.isPaginated
                ? this.neighboursApi.getNeighboursCompaniesList(
                    validCursor, 0, getPageSize().intValue())
                : this.neighboursApi.getNeighboursCompaniesListOrderByRandom(
                    validCursor, 0, getPageSize().intValue()),
            new FirstPageCallback()
        );

        return (List) result.element;
    }

    /**
     * Fetches from offset getItemCount(): with cursor 5, a count of 20 and page size 10, the call
     * is getNeighboursCompaniesList(5, 20, 10). Unlike getList it always uses the ordered
     * endpoint, whatever isPaginated is, and it returns null if the callback has not run.
     */
    @Override
    public List getGuests() {
        ObjectRef result = new ObjectRef();
        Integer currentCursor = this.cursor;
        Integer validCursor;
        if (currentCursor != null) {
            Intrinsics.checkNotNull(currentCursor);
            if (currentCursor.intValue() > 0) {
                validCursor = this.cursor;
            } else {
                validCursor = null;
            }
        } else {
            validCursor = null;
        }

        final class NextPageCallback extends Lambda implements Function1 {
            NextPageCallback() {
                super(1);
            }

            /**
             * Same steps as the first-page callback: update the load state, map each company, drop
             * nulls and store the list in result.
             */
            public final void onResponse(GetNeighboursCompaniesListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                NeighboursCompaniesLoader.this.setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());

                ObjectRef resultRef = result;
                Iterable<CompanyJson> companies = (Iterable) response.getCompanies();
                CachedListViewModel listViewModel = NeighboursCompaniesLoader.this;
                Collection collection = new ArrayList();
                for (CompanyJson json : companies) {
                    Company company = (Company) listViewModel.mapItem(json);
                    if (company != null) {
                        collection.add(company);
                    }
                }
                resultRef.element = collection;
            }

            @Override
            public Object invoke(Object response) {
                onResponse((GetNeighboursCompaniesListResponseJson) response);
                return Unit.INSTANCE;
            }
        }

        ApiResponseHandler.handleSuccessOnly(
            this.neighboursApi.getNeighboursCompaniesList(validCursor, getItemCount(), getPageSize()),
            new NextPageCallback()
        );

        return (List) result.element;
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }
}
