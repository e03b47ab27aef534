/*
 * Binding for one PDF page item: it inflates list_item_pdf_page, finds the loading layout and the
 * page ImageView, and binds the loading layout through LoadingBinding. Lookups run in a fixed
 * order, and the first missing view stops the build with a NullPointerException naming it.
 */
package pdf.viewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.R;

public final class PdfPageBinding implements ViewBinding {

    public final ImageView imageView;

    public final LoadingBinding loadingLayout;

    public final FrameLayout rootView;

    private PdfPageBinding(FrameLayout frameLayout, FrameLayout frameLayout2, LoadingBinding loadingBinding, ImageView imageView) {
        this.rootView = frameLayout;
        this.loadingLayout = loadingBinding;
        this.imageView = imageView;
    }

    public static PdfPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated item is not added to the parent; the caller adds
        // it.
        View viewInflate = layoutInflater.inflate(R.layout.list_item_pdf_page, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) viewInflate;
        // i tracks the id currently being sought so the error names the missing view: if
        // pageLoadingLayout is found but pageView is not, i becomes R.id.pageView before the
        // throw.
        int i = R.id.pageLoadingLayout;
        View loadingView = ViewBindings.findChildViewById(viewInflate, R.id.pageLoadingLayout);
        if (loadingView != null) {
            // LoadingBinding.bind throws its own NullPointerException if the progress bar inside
            // the loading layout is missing.
            LoadingBinding loadingBinding = LoadingBinding.bind(loadingView);
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.pageView);
            if (imageView != null) {
                // The root is passed twice; the second FrameLayout parameter is not kept by the
                // constructor.
                return new PdfPageBinding(frameLayout, frameLayout, loadingBinding, imageView);
            }
            i = R.id.pageView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
