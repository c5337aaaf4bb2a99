// The phone's ViewAnimator (the toolbar's TextSwitcher) runs Android's own code. Robolectric's ShadowViewAnimator keeps
// the shown child in a field of its own, which ViewSwitcher.getNextView never reads: TextSwitcher.setText then wrote
// every other text into the hidden child. This shadow implements nothing, so that nothing stands in for Android's code.
package com.taldanex.host;

import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(ViewAnimator.class)
public class ShadowViewAnimator extends ShadowViewGroup {
}
