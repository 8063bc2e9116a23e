package data;

/**
 * What an {@link app.datasource.DataSource} hands back for a request.
 */
public class Resource {
}
