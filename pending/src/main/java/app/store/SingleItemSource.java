package app.store;

/**
 * A DataViewModel whose result is one item.
 */
public interface SingleItemSource extends DataViewModel {
    Object getItem();
}
