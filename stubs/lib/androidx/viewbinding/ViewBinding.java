// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, from the Android Gradle plugin),
// which no registry here serves: the interface that every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
