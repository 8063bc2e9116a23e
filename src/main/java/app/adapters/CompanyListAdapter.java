/*
 * Feeds a RecyclerView with Company rows followed by one footer row. The base adapter gets three
 * things from this class: the diff callback, the click handler and the list of view ids.
 * getItemViewType marks the last position as the footer, and onCreateViewHolder builds the holder
 * for that type. CompanyViewHolder then copies a company's name, category, annotation and image
 * into the row's views.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import resources.IdResources;
import resources.NeighboursBindingIds;

import kotlin.jvm.internal.Intrinsics;

import app.ui.animation.ImageLoader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import com.mitanix.baseapp.domain.entity.Company;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CompanyListAdapter extends BaseItemAdapter<Company> {

    private String title;

    private Function1<Company, Unit> onItemClick;

    /**
     * Built once in the constructor and handed to the base adapter through getLayoutIds.
     */
    private List<Integer> viewIds;


    public CompanyListAdapter(String title, Function1<Company, Unit> function1) {
        // The one shared diff callback is passed to the superclass before any field is set.
        super(CompanyDiffCallback.INSTANCE);

        this.title = title;
        this.onItemClick = function1;

        viewIds = CollectionsKt.listOf( IdResources.txtTitle, IdResources.txtInfo,IdResources.txtSubtitle,IdResources.txtAddress,IdResources.imgPhoto);
    }


    public String getTitle() {
        return this.title;
    }

    @Override
    public Function1<Company, Unit> getClickHandler() {
        return this.onItemClick;
    }

    @Override
    public List<Integer> getLayoutIds() {
        return this.viewIds;
    }


    /**
     * Holds no state, so one INSTANCE serves every adapter, and the private constructor blocks
     * further copies.
     */
    public static final class CompanyDiffCallback extends DiffUtil.ItemCallback<Company> {

        public static final CompanyDiffCallback INSTANCE = new CompanyDiffCallback();

        private CompanyDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Company oldItem, Company newItem) {
            return areCompaniesEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Company oldItem, Company newItem) {
            return hasSameId(oldItem, newItem);
        }

        public boolean areCompaniesEqual(Company oldItem, Company newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean hasSameId(Company oldItem, Company newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

    }

    public final class CompanyViewHolder extends BaseItemViewHolder {

        private final TextView titleView;

        private final TextView subtitleView;

        private final TextView addressView;

        private final ImageView photoView;

        public CompanyViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            // Views are looked up once per holder, so binding a recycled row does no findViewById.
            titleView = view.findViewById(IdResources.txtTitle);
            subtitleView = view.findViewById(IdResources.txtSubtitle);
            addressView = view.findViewById(IdResources.txtAddress);
            photoView = view.findViewById(IdResources.imgPhoto);
        }

        @Override
        public void bind(Object data) {
            // The cast throws ClassCastException for anything but a Company; footer rows get their
            // own holder and never reach here.
            Company companyData = (Company) data;
            bindCompany(companyData);
        }

        public void bindCompany(Company data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.titleView.setText(data.getName());
            subtitleView.setText(data.getCategory());
            addressView.setText(data.getAnnotation());

            // FIT_CENTER scales the image to fit inside the view while keeping its aspect ratio.
            this.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageView imageView = photoView;
            // Throws NullPointerException naming imgPhoto if the inflated layout lacks that view,
            // before the loader runs.
            Intrinsics.checkNotNullExpressionValue(imageView, "imgPhoto");
            ImageLoader.load(imageView, data.getImage());
        }
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        BaseItemViewHolder holder;

        // The same value is passed to inflate, so each binding id serves both as the view type and
        // as what inflate receives; any other value ends in the throw below.
        if (viewType == NeighboursBindingIds.itemCompany) {
            holder = new CompanyViewHolder(inflate(parent, viewType));
        } else if (viewType == NeighboursBindingIds.itemFooter) {
            holder = new BaseItemAdapter.FooterViewHolder(inflate(parent, viewType));
        } else {
            // sneakyThrow rethrows the Throwable itself, and its RuntimeException return type only
            // lets this branch compile as a throw.
            throw sneakyThrow(new Throwable("unknown viewType"));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // The last position holds the footer.
        if (getItemCount() == position + 1) {
            // With getItemCount() at 4, position 3 gets itemFooter and positions 0 to 2 get
            // itemCompany.
            viewType = NeighboursBindingIds.itemFooter;
        } else {
            viewType = NeighboursBindingIds.itemCompany;
        }

        return viewType;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the erased cast lets any Throwable through unchanged.
        throw (T) thrown;
    }


}
