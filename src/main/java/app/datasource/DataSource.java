/*
 * Contract for loading a data list, optionally forcing a refresh, and for loading an id.
 */
package app.datasource;

import data.Resource;

public interface DataSource {

    Resource getDataList(boolean isForceRefresh);

    Resource getId();
}
