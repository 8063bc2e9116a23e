/*
 * Declares a single accessor that hands out an app.perf.e_2 instance.
 */
package di;

import app.perf.e_2;

public interface ServiceComponent {
    e_2 getService();
}
