/*
 * Stub: replaces androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding),
 * which is not served in any version. Written from its callers: the databinding/ classes
 * implement it and override getRoot.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of an inflated layout; getRoot is the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
