/*
 * Builds a non-cancelable dialog with the progress_dialog layout. The caller must show it and
 * later dismiss it, because neither the back key nor a tap outside closes it.
 */
package elrono.storydownloaderapp.timefeed

import android.app.Dialog
import android.content.Context
import elrono.storydownloaderapp.R

object CustomProgressDialog {
    /** A dialog showing progress_dialog; it stays until dismissed. */
    fun progressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.setCancelable(false)
        return dialog
    }
}
