package dialogs

import android.app.Dialog
import android.content.Context

/** A dialog shown with the given theme (the whiteboard's emoji picker). */
class ThemedDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
