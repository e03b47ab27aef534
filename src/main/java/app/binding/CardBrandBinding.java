/*
 * Inflates the card-brand layout into a CardBrandView, which also becomes the root, and binds its
 * icon image and progress view, throwing with the resource name of the first of the two that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.stripe.android.view.CardBrandView;
import com.stripe.android.view.CardWidgetProgressView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBrandBinding implements ViewBinding
{
    public final View root;
    public final ImageView imageView;
    public final CardWidgetProgressView progressView;

    private CardBrandBinding(final View root, final ImageView imageView, final CardWidgetProgressView progressView) {
        this.root = root;
        this.imageView = imageView;
        this.progressView = progressView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static CardBrandBinding inflate(final LayoutInflater layoutInflater, final CardBrandView cardBrandView) {
        // Attaches the inflated children to cardBrandView, so the lookups search it directly.
        layoutInflater.inflate(R.layout.stripe_card_brand_view, cardBrandView);
        // missingId is advanced just before each lookup, so when the code drops out of the nested
        // ifs it still holds the id that returned null; with the icon found but the progress view
        // absent, it names R.id.progress.
        int missingId = R.id.icon;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(cardBrandView, R.id.icon);
        if (imageView != null) {
            missingId = R.id.progress;
            final CardWidgetProgressView cardWidgetProgressView = (CardWidgetProgressView)ViewBindings.findChildViewById(cardBrandView, R.id.progress);
            if (cardWidgetProgressView != null) {
                return new CardBrandBinding(cardBrandView, imageView, cardWidgetProgressView);
            }
        }
        final String resourceName = cardBrandView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
