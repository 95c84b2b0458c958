/*
 * Switches the dialog between its two rating layouts: a rating of 5 shows and enables the rate
 * button and hides the low-rating view, and any other rating does the reverse. Each call reads
 * every view and style from the dialog again and skips those that are null.
 */
package app.rating;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class RateBarStateHandler implements RateBarDialog.RateBarStateListener {

    public final RateBarDialog dialog;

    public RateBarStateHandler(RateBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingStateChanged(int rating) {
        TextView button = this.dialog.rateButton;
        if (button != null) {
            button.setVisibility(rating == 5 ? View.VISIBLE : View.GONE);
        }
        View view = this.dialog.lowRatingView;
        if (view != null) {
            view.setVisibility(rating == 5 ? View.GONE : View.VISIBLE);
        }
        TextView enabledButton = this.dialog.rateButton;
        if (enabledButton != null) {
            enabledButton.setEnabled(rating == 5);
        }
        // Only a rating of 5 restyles the button; a lower rating keeps the last background and
        // text colors, since the button is then hidden and disabled.
        if (rating == 5) {
            View styledButton = this.dialog.rateButton;
            if (styledButton != null) {
                Context context = this.dialog.T();
                RateBarDialogStyle style = this.dialog.dialogStyle;
                // A null dialogStyle falls back to the default style, which is also passed as the
                // source for missing pressed and disabled colors.
                if (style == null) {
                    style = (RateBarDialogStyle) this.dialog.defaultRateBarStyle.getValue();
                }
                RateBarDialogStyle defaultRateBarStyle = (RateBarDialogStyle) this.dialog.defaultRateBarStyle.getValue();
                styledButton.setBackground(RateBarDrawables.createRippleDrawable(context, style, defaultRateBarStyle));
            }
            RateBarDialogStyle dialogStyle = this.dialog.dialogStyle;
            // Text colors change only when the dialog's own style sets buttonTextColor; the
            // default style is not consulted here.
            if (dialogStyle != null) {
                Integer buttonTextColor = dialogStyle.buttonTextColor;
                if (buttonTextColor != null) {
                    int intValue = buttonTextColor.intValue();
                    TextView textButton = this.dialog.rateButton;
                    if (textButton != null) {
                        textButton.setTextColor(RateBarDrawables.createButtonColorStateList(this.dialog.T(), intValue));
                    }
                }
            }
        }
    }

}
