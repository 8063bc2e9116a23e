/*
 * Exposes the too-many-requests message id to network code.
 */
package app.resources;

import com.mitanix.swp.R;

/**
 * String resources of the network layer's messages.
 */
public abstract class StringRes {
    public static final int TOO_MANY_REQUESTS = R.string.too_many_requests;
}
