/*
 * List source whose getList always returns a single-element list holding one string, with no
 * dispatcher passed to its base class.
 */
package app.dashboard;

import app.store.CachedListViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlaceholderRepository extends CachedListViewModel {
    public PlaceholderRepository() {
        super(null);
    }

    @Override
    public List getList() {
        return CollectionsKt.listOf("");
    }
}
