/*
 * Inflates a detached transaction layout whose root is a FragmentContainerView and wraps that root
 * in a holder, with no child lookups beyond checking that inflation produced a view that casts to
 * that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding
{
    public final FragmentContainerView root;

    private FragmentContainerBinding(final FragmentContainerView root, final FragmentContainerView containerView) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static FragmentContainerBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated layout root itself is returned,
        // and the caller must add it to a hierarchy.
        final View inflate = layoutInflater.inflate(R.layout.stripe_3ds2_transaction_layout, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class fails here with ClassCastException.
        final FragmentContainerView fragmentContainerView = (FragmentContainerView)inflate;
        return new FragmentContainerBinding(fragmentContainerView, fragmentContainerView);
    }
}
