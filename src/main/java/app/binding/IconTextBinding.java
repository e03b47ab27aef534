/*
 * Inflates a list row with two images and a text label and binds them into a holder whose root is
 * the row's LinearLayout. The row is created detached from the parent, and each required child is
 * looked up inside the new row. The lookups go check icon, icon, name, and the first missing one
 * is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding
{
    public final LinearLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatTextView textView;
    
    private IconTextBinding(final LinearLayout root, final AppCompatImageView iconView, final AppCompatImageView secondIconView, final AppCompatTextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.textView = textView;
    }
    
    @Override
    public final View getRoot() {
        return (this.root);
    }
    
    public static IconTextBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the row is
        // returned unattached.
        final View inflate = layoutInflater.inflate(R.layout.stripe_bank_item, viewGroup, false);
        // Tracks the id being looked up; because the check icon goes first, a row missing both it
        // and the name reports check_icon.
        int missingId = R.id.check_icon;
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.check_icon);
        if (appCompatImageView != null) {
            missingId = R.id.icon;
            final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.icon);
            if (appCompatImageView2 != null) {
                missingId = R.id.name;
                final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.name);
                if (appCompatTextView != null) {
                    // Field mapping: the check_icon view becomes iconView and the icon view
                    // becomes secondIconView. The cast requires the row's root to be a
                    // LinearLayout.
                    return new IconTextBinding((LinearLayout)inflate, appCompatImageView, appCompatImageView2, appCompatTextView);
                }
            }
        }
        // Reached only when a lookup returned null, with missingId still set to that lookup's id.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
