/*
 * Inflates a detached row that wraps a single MaskedCardView in a FrameLayout and binds the two
 * into a holder, throwing with the card view's resource name if the row lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.stripe.android.view.MaskedCardView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskedCardBinding implements ViewBinding
{
    public final FrameLayout root;
    public final MaskedCardView maskedCardView;

    private MaskedCardBinding(final FrameLayout root, final MaskedCardView maskedCardView) {
        this.root = root;
        this.maskedCardView = maskedCardView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static MaskedCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // The row is created without being attached; viewGroup only provides layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.stripe_masked_card_row, viewGroup, false);
        final MaskedCardView maskedCardView = (MaskedCardView)ViewBindings.findChildViewById(inflate, R.id.masked_card_item);
        if (maskedCardView == null) {
            final String resourceName = inflate.getResources().getResourceName(R.id.masked_card_item);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, so the layout's root must be of that class.
        return new MaskedCardBinding((FrameLayout)inflate, maskedCardView);
    }
}
