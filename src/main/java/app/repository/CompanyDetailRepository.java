/*
 * Loads the detail of the signed-in user's company and maps it to a CompanyDetail for the
 * SingleItemViewModel base. getItem reads the current user from the signed-in user store, requests
 * that user's company by id, and lets a callback write the mapped response into a holder. It then
 * returns whatever the holder contains. The result is null when there is no user, the user has no
 * company, or the callback has not stored anything by the time getItem returns.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import api.result.ApiResponseHandler;

import app.mapper.CompanyDetailMapper;
import app.network.api.CompanyApi;
import app.store.SingleItemViewModel;

import com.mitanix.baseapp.data.json.response.GetCompanyDetailResponseJson;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.CompanyDetail;
import com.mitanix.baseapp.domain.entity.User;

import kotlin.jvm.functions.Function1;

public final class CompanyDetailRepository extends SingleItemViewModel {
    private final CompanyApi companyApi;
    private final SignedInUserStore signedInUserStore;

    public CompanyDetailRepository(CompanyApi companyApi, SignedInUserStore signedInUserStore) {
        super(CompanyDetailMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(companyApi, "companyApi");
        Intrinsics.checkNotNullParameter(signedInUserStore, "signedInUserRepository");
        this.companyApi = companyApi;
        this.signedInUserStore = signedInUserStore;
    }

    @Override
    public CompanyDetail getItem() {
        // A holder is needed because the local callback class can only capture effectively final
        // variables, yet it must hand a result back to this method.
        final ObjectRef objectRef = new ObjectRef();
        User user = (User) this.signedInUserStore.getValueState().getValue();
        if (user != null) {
            Company company = user.getCompany();
            if (company != null) {
                // Stores the mapped company detail of a successful response.
                final class CompanyDetailCallback extends Lambda implements Function1 {
                    CompanyDetailCallback() {
                        super(1);
                    }

                    public final void onSuccess(GetCompanyDetailResponseJson getCompanyDetailResponseJson) {
                        Intrinsics.checkNotNullParameter(getCompanyDetailResponseJson, "response");
                        // The callback is the only writer of the holder, so if it is not invoked
                        // getItem returns null.
                        objectRef.element = CompanyDetailRepository.this.mapItem(getCompanyDetailResponseJson.getCompany());
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onSuccess((GetCompanyDetailResponseJson) obj);
                        return Unit.INSTANCE;
                    }
                }
                // The company id comes from the user held in the store at this moment; a user
                // change afterwards does not alter this request.
                ApiResponseHandler.handleSuccessOnly(this.companyApi.fetchCompanyDetail(company.getId()), new CompanyDetailCallback());
            }
        }
        return (CompanyDetail) objectRef.element;
    }
}
