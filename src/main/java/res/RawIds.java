/*
 * A raw resource id, read as a stream with openRawResource.
 */
package res;

import com.mitanix.swp.R;

/**
 * Raw resources: the legal notice that the about-app screen shows.
 */
public abstract class RawIds {
    public static final int legalNotice = R.raw.legal_notice;
}
