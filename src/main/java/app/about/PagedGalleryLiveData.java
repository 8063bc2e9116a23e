/*
 * Pages through the building's gallery for a PagedListViewModel, ten items at a time, under the
 * lifeInBuilding category, while also holding a fixed list built from images passed in. The
 * constructor wraps each image as a Gallery2 and marks the model as updated and not loading.
 * getList requests the first page, and getGuests requests the page starting at the current item
 * count. Both update the paging state from the response before mapping the galleries, and both
 * return the mapped list through a holder filled by the success callback.
 */
package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.GalleryMapper;
import app.content.Gallery2;
import app.store.PagedListViewModel;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_about.data.json.response.GetGalleryResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PagedGalleryLiveData extends PagedListViewModel {
    /**
     * Built once in the constructor from the given images and returned by getItems; nothing in
     * this class adds fetched pages to it.
     */
    private final List<Gallery2> items;
    private final int pageSize;
    private final AboutApi aboutApi;

    public PagedGalleryLiveData(List<Image> imageList, AboutApi aboutApi) {
        super(GalleryMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
        this.pageSize = 10;

        List<Image> images = imageList;
        Collection<Gallery2> galleries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images,
                10));
        Iterator<Image> iterator = images.iterator();

        while(iterator.hasNext()) {
            Image image = iterator.next();
            // Each wrapper carries only the image, with id 0 and the three other fields null.
            galleries.add(new Gallery2(0, null, null, null, image));
        }

        this.items = (List<Gallery2>) galleries;
        // Stamping lastUpdated and clearing the loading flag marks the image-built list as loaded
        // at construction time, before any request.
        this.getLastUpdated().setValue(System.currentTimeMillis());
        this.getLoadingFlag().setValue(false);
    }

    /**
     * Method to retrieve the first page of Gallery2 objects.
     * This method makes a request to the AboutApi to get the galleries.
     * @return List of Gallery2 objects, or null if the response has no galleries.
     */
    @Override
    public List<Gallery2> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.aboutApi.getGallery(0, this.getPageSize(), "lifeInBuilding"),
                new Function1<GetGalleryResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetGalleryResponseJson response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Paging state is set before the galleries are checked, so it is updated
                        // even when the response has no gallery list.
                        setLoadState(response.getPaging().isLast(),
                                response.getPaging().getTotalItems());
                        List<GalleryJson> galleries = response.getGalleries();
                        if (galleries != null) {
                            List<Gallery2> galleryList = new ArrayList<>();
                            for (GalleryJson json : galleries) {
                                Gallery2 gallery = (Gallery2) mapItem(json);
                                if (gallery != null) {
                                    galleryList.add(gallery);
                                }
                            }
                            result.element = galleryList;
                        } else {
                            // A response with no gallery list yields null, not the empty list that
                            // the contact and document lists give.
                            result.element = null;
                        }
                        return Unit.INSTANCE;
                    }
                });
        return (List)result.element;
    }


    /**
     * Loads more galleries from the AboutApi.
     *
     * @return The next page of galleries, or null if the response has no galleries.
     */
    @Override
    public List<Gallery2> getGuests() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // The offset is the current item count: with 20 items held, this asks for items from
        // offset 20, with page size 10.
        ApiResponseHandler.handleSuccessOnly(this.aboutApi.getGallery(this.getItemCount(), this.getPageSize(), "lifeInBuilding"),
                new Function1<GetGalleryResponseJson, Unit>() {
                    @Override
                    public Unit invoke(GetGalleryResponseJson response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());
                        List<GalleryJson> galleries = response.getGalleries();
                        if (galleries != null) {
                            List<Gallery2> galleryList = new ArrayList<>();
                            for (GalleryJson json : galleries) {
                                Gallery2 gallery = (Gallery2) mapItem(json);
                                if (gallery != null) {
                                    galleryList.add(gallery);
                                }
                            }
                            result.element = galleryList;
                        } else {
                            result.element = null;
                        }
                        return Unit.INSTANCE;
                    }
                });
        return (List)result.element;
    }

    @Override
    public List<Gallery2> getItems() {
        // Returns the image-built list, not the pages fetched by getList or getGuests.
        return this.items;
    }

    @Override
    public Integer getPageSize() {
        // Fixed at 10 by the constructor and used as the request size by both fetches.
        return this.pageSize;
    }


}
