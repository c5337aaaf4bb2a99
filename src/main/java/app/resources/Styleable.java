package app.resources;

import com.taldanex.R;

/**
 * Attribute sets of the app's own views.
 */
public final class Styleable {
    public static final int[] ImageViewRatio = R.styleable.ImageViewRatio;
}
