/*
 * Clips a view to an arbitrary path. The constructor installs an outline provider that reads the
 * inherited path, and updateClip sets outline clipping from the inherited forceClip flag, then
 * either repaints the view or asks it to query the outline again.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class PathOutlineClip extends OutlineClip {

    PathOutlineClip(View view) {
        super();
        setupPathOutline(view);
    }

    @Override
    void updateClip(View view) {
        view.setClipToOutline(!usesOutlineClip());
        if (usesOutlineClip()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    boolean usesOutlineClip() {
        return forceClip;
    }

    private void setupPathOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // An empty path leaves the outline untouched, so no path shape is reported.
                if (!path.isEmpty()) {
                    outline.setPath(path);
                }
            }
        });
    }
}
