/*
 * Inflates a detached single-label row and binds its text view into a holder rooted at the row's
 * LinearLayout, throwing with the label's resource name when the row has no label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLayoutBinding implements ViewBinding
{
    public final LinearLayout root;
    public final AppCompatTextView textView;

    private TextLayoutBinding(final LinearLayout root, final AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static TextLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the caller decides when the row joins viewGroup; viewGroup
        // only shapes its layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.stripe_add_payment_method_row, viewGroup, false);
        final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.label);
        if (appCompatTextView == null) {
            final String resourceName = inflate.getResources().getResourceName(R.id.label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout for this cast to succeed.
        return new TextLayoutBinding((LinearLayout)inflate, appCompatTextView);
    }
}
