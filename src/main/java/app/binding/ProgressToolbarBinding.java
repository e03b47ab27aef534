package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressToolbarBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final LinearProgressIndicator progressIndicator;
    public final Toolbar toolbar;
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
    
    /**
     * Inflated with no parent, so the caller attaches getRoot() itself. missingId is set before
     * each lookup, so the single throw at the end names the first missing child.
     */
    public static ProgressToolbarBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131558541, null, false);
        int missingId = 2131362396;
        final LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(inflate, 2131362396);
        if (linearProgressIndicator != null) {
            missingId = 2131362566;
            final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflate, 2131362566);
            if (toolbar != null) {
                missingId = 2131362594;
                final ViewStub viewStub = (ViewStub)ViewBindings.findChildViewById(inflate, 2131362594);
                if (viewStub != null) {
                    // The root cast assumes a RelativeLayout. A different root type throws
                    // ClassCastException, not the NullPointerException below.
                    return new ProgressToolbarBinding((RelativeLayout)inflate, linearProgressIndicator, toolbar, viewStub);
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
