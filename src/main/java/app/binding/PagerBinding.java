/*
 * Binds an already-inflated FrameLayout that contains the payment-flow pager, without inflating
 * anything itself, and throws with the pager's resource name when that child is absent.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.stripe.android.view.PaymentFlowViewPager;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding implements ViewBinding
{
    public final FrameLayout root;
    public final PaymentFlowViewPager pager;

    private PagerBinding(final FrameLayout root, final PaymentFlowViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    /**
     * Takes a view hierarchy the caller has already built; this bind call inflates nothing.
     */
    public static PagerBinding bind(final ViewGroup viewGroup) {
        final PaymentFlowViewPager paymentFlowViewPager = (PaymentFlowViewPager)ViewBindings.findChildViewById(viewGroup, R.id.shipping_flow_viewpager);
        if (paymentFlowViewPager == null) {
            final String resourceName = viewGroup.getResources().getResourceName(R.id.shipping_flow_viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // viewGroup is cast to FrameLayout, so a parent of another class fails with
        // ClassCastException even after the pager check passes.
        return new PagerBinding((FrameLayout)viewGroup, paymentFlowViewPager);
    }
}
