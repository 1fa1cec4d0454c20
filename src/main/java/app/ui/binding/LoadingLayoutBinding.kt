package app.ui.binding

import android.view.View

/** A loading placeholder: its animated view and the container around it (home's banner area). */
class LoadingLayoutBinding(val loadingView: View, val loadingContainer: View)
