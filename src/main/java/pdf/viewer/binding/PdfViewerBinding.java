/*
 * Binding for the PDF viewer screen. It inflates activity_pdf_viewer without a parent and looks up
 * mainLayout, my_toolbar, pdfView, progressBar and tvAppBarTitle in that order. All five are
 * required, but only the toolbar, renderer view and progress bar are stored, along with the root
 * LinearLayout, which also serves as container.
 */
package pdf.viewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;
import com.rajat.pdfviewer.R;

public final class PdfViewerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout container;

    public final PdfRendererView pdfView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    private PdfViewerBinding(LinearLayout linearLayout, FrameLayout frameLayout, Toolbar toolbar, LinearLayout linearLayout2, PdfRendererView pdfRendererView, ProgressBar progressBar, TextView textView) {
        this.rootView = linearLayout;
        this.toolbar = toolbar;
        this.container = linearLayout2;
        this.pdfView = pdfRendererView;
        this.progressBar = progressBar;
    }

    public static PdfViewerBinding inflate(LayoutInflater layoutInflater) {
        // The inflater is given no parent, so layout parameters of the root come only from its own
        // XML and nothing is attached.
        View viewInflate = layoutInflater.inflate(R.layout.activity_pdf_viewer, null, false);
        // i always holds the id of the lookup in progress; for example, if the toolbar is found
        // but pdfView is not, i is R.id.pdfView when the exception is thrown.
        int i = R.id.mainLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.mainLayout);
        if (frameLayout != null) {
            i = R.id.my_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.my_toolbar);
            if (toolbar != null) {
                // The root is cast to LinearLayout only after the frame layout and toolbar are
                // found, so a missing one of those is reported before a wrong root type.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                i = R.id.pdfView;
                PdfRendererView pdfRendererView = (PdfRendererView) ViewBindings.findChildViewById(viewInflate, R.id.pdfView);
                if (pdfRendererView != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.tvAppBarTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAppBarTitle);
                        if (textView != null) {
                            // The root is passed both as rootView and as container, so the two
                            // fields refer to the same LinearLayout.
                            return new PdfViewerBinding(linearLayout, frameLayout, toolbar, linearLayout, pdfRendererView, progressBar, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
