/*
 * Holds seven views of a button panel that the caller has already found, for direct access.
 * Nothing here inflates or looks views up, so the caller must supply each one. getRoot works out
 * the root from leftPanel's parent instead of storing it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    public final Button actionButton;

    public final LinearLayout rightPanel;

    public final TextView labelText;

    public final ImageView arrowIcon;

    public final ImageView iconImage;

    public final LinearLayout leftPanel;

    public final View separator;

    public ButtonPanelBinding(Button actionButton, ImageView iconImage,
            LinearLayout leftPanel, LinearLayout rightPanel, ImageView arrowIcon,
            TextView labelText, View separator) {
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.arrowIcon = arrowIcon;
        this.labelText = labelText;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        // The root is whichever container holds leftPanel. This returns null while leftPanel is
        // detached, because getParent then yields null.
        return (View) leftPanel.getParent();
    }
}
