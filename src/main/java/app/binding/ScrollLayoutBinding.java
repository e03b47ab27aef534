/*
 * Binds an already-built ScrollView by finding its inner LinearLayout with id root, inflating
 * nothing and throwing with that id's resource name when the inner layout is missing.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollLayoutBinding implements ViewBinding
{
    public final ScrollView root;
    public final LinearLayout layout;

    private ScrollLayoutBinding(final ScrollView root, final LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static ScrollLayoutBinding bind(final ViewGroup viewGroup) {
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(viewGroup, R.id.root);
        if (linearLayout == null) {
            final String resourceName = viewGroup.getResources().getResourceName(R.id.root);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The outer viewGroup must itself be a ScrollView for this cast; the inner layout is the
        // one found by id.
        return new ScrollLayoutBinding((ScrollView)viewGroup, linearLayout);
    }
}
