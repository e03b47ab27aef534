package pdf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.rajat.pdfviewer.PdfRendererView
import java.io.File

/** Shows the pages of a PDF file through the Pdf-Viewer library's renderer view. */
@Composable
fun PdfViewer(file: File, modifier: Modifier = Modifier) {
    AndroidView(factory = { PdfRendererView(it).apply { initWithFile(file) } }, modifier = modifier)
}
