/*
 * Inflates a detached row holding a check image and a text label and binds both into a holder
 * rooted at the row's LinearLayout, throwing with the resource name of the first missing view; the
 * check icon is checked before the label.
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

public final class ImageTextBinding implements ViewBinding
{
    public final LinearLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    private ImageTextBinding(final LinearLayout root, final AppCompatImageView iconView, final AppCompatTextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static ImageTextBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the row is returned unattached and viewGroup only shapes its
        // layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.stripe_google_pay_row, viewGroup, false);
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.check_icon);
        if (appCompatImageView != null) {
            final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.label);
            if (appCompatTextView != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root class
                // fails with ClassCastException.
                return new ImageTextBinding((LinearLayout)inflate, appCompatImageView, appCompatTextView);
            }
            // Only reached when the check icon exists but the label does not.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.label)));
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.check_icon)));
        }
    }
}
