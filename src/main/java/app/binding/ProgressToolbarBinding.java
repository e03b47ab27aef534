/*
 * Inflates the general activity frame, a detached RelativeLayout with a linear progress indicator,
 * a toolbar and a ViewStub, and binds the three children into a holder. Lookups run progress bar,
 * toolbar, stub, and the first one missing is named in the thrown exception. The root is inflated
 * without a parent and must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressToolbarBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final LinearProgressIndicator progressIndicator;
    public final Toolbar toolbar;
    /**
     * A placeholder whose content appears only when the stub is inflated later; the binding just
     * records it.
     */
    public final ViewStub stub;

    private ProgressToolbarBinding(final RelativeLayout root, final LinearProgressIndicator progressIndicator, final Toolbar toolbar, final ViewStub stub) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.stub = stub;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static ProgressToolbarBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.stripe_activity, null, false);
        // Updated before each lookup so that, on failure, it still names the id just searched; for
        // a layout missing only the stub it names view_stub.
        int missingId = R.id.progress_bar;
        final LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(inflate, R.id.progress_bar);
        if (linearProgressIndicator != null) {
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.view_stub;
                final ViewStub viewStub = (ViewStub)ViewBindings.findChildViewById(inflate, R.id.view_stub);
                if (viewStub != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    return new ProgressToolbarBinding((RelativeLayout)inflate, linearProgressIndicator, toolbar, viewStub);
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
