package app.store;

import java.util.List;

/**
 * A DataViewModel whose result is a list.
 */
public interface ListSource extends DataViewModel {
    List getList();
}
