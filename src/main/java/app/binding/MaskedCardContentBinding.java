/*
 * Fills a MaskedCardView with its inner content layout and binds the brand icon, check icon and
 * details text. Unlike MaskedCardBinding, which holds a MaskedCardView inside a row, this binding
 * inflates into the card view itself, so the card view is both the parent and the root. Lookups go
 * brand icon, check icon, details, and the first missing view is named in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.stripe.android.view.MaskedCardView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskedCardContentBinding implements ViewBinding
{
    public final View root;
    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatTextView textView;

    private MaskedCardContentBinding(final View root, final AppCompatImageView iconView, final AppCompatImageView secondIconView, final AppCompatTextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static MaskedCardContentBinding inflate(final LayoutInflater layoutInflater, final MaskedCardView maskedCardView) {
        // Attaches the inflated children to maskedCardView, so the lookups search it and the
        // return value is not needed.
        layoutInflater.inflate(R.layout.stripe_masked_card_view, maskedCardView);
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(maskedCardView, R.id.brand_icon);
        if (appCompatImageView != null) {
            final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(maskedCardView, R.id.check_icon);
            if (appCompatImageView2 != null) {
                final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(maskedCardView, R.id.details);
                if (appCompatTextView != null) {
                    // brand_icon maps to iconView and check_icon maps to secondIconView.
                    return new MaskedCardContentBinding(maskedCardView, appCompatImageView, appCompatImageView2, appCompatTextView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(maskedCardView.getResources().getResourceName(R.id.details)));
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(maskedCardView.getResources().getResourceName(R.id.check_icon)));
            }
        }
        else {
            // The brand icon is checked first, so a card view missing every child reports
            // brand_icon.
            throw new NullPointerException("Missing required view with ID: ".concat(maskedCardView.getResources().getResourceName(R.id.brand_icon)));
        }
    }
}
