package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.view.PaymentAuthWebView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for a stand-alone screen whose root is a CoordinatorLayout created with no parent.
 */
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
        // No parent is given, so the root element's layout params are not resolved against one,
        // and the caller attaches getRoot().
        final View inflate = layoutInflater.inflate(2131558579, null, false);
        // missingId is set before each lookup (indicator, toolbar, web view, container), so the
        // one throw below reports the first child not found. A view found with the wrong type
        // throws ClassCastException instead.
        int missingId = 2131362396;
        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(inflate, 2131362396);
        if (circularProgressIndicator != null) {
            missingId = 2131362566;
            final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflate, 2131362566);
            if (toolbar != null) {
                missingId = 2131362603;
                final PaymentAuthWebView paymentAuthWebView = (PaymentAuthWebView)ViewBindings.findChildViewById(inflate, 2131362603);
                if (paymentAuthWebView != null) {
                    missingId = 2131362604;
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362604);
                    if (frameLayout != null) {
                        return new PaymentAuthBinding((CoordinatorLayout) inflate, circularProgressIndicator, toolbar, paymentAuthWebView, frameLayout);
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
