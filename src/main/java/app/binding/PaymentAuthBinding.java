/*
 * Inflates the web authentication screen, a detached CoordinatorLayout root holding a circular
 * progress indicator, a toolbar, an authentication web view and the frame that contains it, and
 * binds them into a holder. Lookups run in the order progress bar, toolbar, web view, container,
 * and the first that returns null is named in the thrown exception. The root is inflated without a
 * parent, so the caller must attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.view.PaymentAuthWebView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentAuthBinding implements ViewBinding
{
    public final CoordinatorLayout root;
    public final CircularProgressIndicator progressIndicator;
    public final Toolbar toolbar;
    public final PaymentAuthWebView webView;
    public final FrameLayout container;
    
    private PaymentAuthBinding(final CoordinatorLayout root, final CircularProgressIndicator progressIndicator, final Toolbar toolbar, final PaymentAuthWebView webView, final FrameLayout container) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
        this.container = container;
    }
    
    @Override
    public final View getRoot() {
        return (this.root);
    }
    
    public static PaymentAuthBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent, the inflated root is returned unattached.
        final View inflate = layoutInflater.inflate(R.layout.stripe_payment_auth_web_view_activity, null, false);
        // missingId is reassigned before every lookup, so on failure it holds the id that was just
        // searched; a layout missing only web_view_container reports that id.
        int missingId = R.id.progress_bar;
        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(inflate, R.id.progress_bar);
        if (circularProgressIndicator != null) {
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.web_view;
                final PaymentAuthWebView paymentAuthWebView = (PaymentAuthWebView)ViewBindings.findChildViewById(inflate, R.id.web_view);
                if (paymentAuthWebView != null) {
                    missingId = R.id.web_view_container;
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.web_view_container);
                    if (frameLayout != null) {
                        // The root is cast to CoordinatorLayout; a root of any other class fails
                        // with ClassCastException.
                        return new PaymentAuthBinding((CoordinatorLayout) inflate, circularProgressIndicator, toolbar, paymentAuthWebView, frameLayout);
                    }
                }
            }
        }
        // Only reached after a null lookup, since the success path returns inside the nested ifs.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
