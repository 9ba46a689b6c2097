/*
 * Sends the page in the holder's web view to the Android print service as a print job with default
 * attributes.
 */
package app.webview

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

object PrintAction : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val holder = arg as ScreenHolder
        val webView = holder.webView
        val context = webView.context
        // The as? cast yields null if the service is not a PrintManager, and printing is then
        // skipped.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager

        if (printManager != null) {
            // Nothing is printed without a current URL, because the URL is passed as the print
            // document's name.
            val url = webView.url ?: return Unit
            val printAdapter = webView.createPrintDocumentAdapter(url)
            printManager.print(
                "UniWebView Printing",
                printAdapter,
                PrintAttributes.Builder().build()
            )
        }
        return Unit
    }
}
