/*
 * Holds the rating dialog's colors as an immutable value, where buttonColor is always set and each
 * boxed Integer may be null to leave that color unset. RateBarDrawables.createRippleDrawable fills
 * a null pressed or disabled color from a second, default instance. RateBarStateHandler applies
 * buttonTextColor only when it is non-null. equals and hashCode compare every field with
 * null-aware checks, so styles with equal values match as keys in hash maps and sets.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

public final class RateBarDialogStyle {
    /**
     * Like the other colors here, this value is passed through x0.a_2.d_2.a with a Context before
     * drawing rather than used directly as an ARGB value.
     */
    public final int buttonColor;
    public final Integer disabledButtonColor;
    public final Integer pressedButtonColor;
    public final Integer backgroundColor;
    public final Integer textColor;
    public final Integer buttonTextColor;

    public RateBarDialogStyle(int buttonColor, Integer disabledButtonColor, Integer pressedButtonColor, Integer backgroundColor, Integer textColor, Integer buttonTextColor) {
        this.buttonColor = buttonColor;
        this.disabledButtonColor = disabledButtonColor;
        this.pressedButtonColor = pressedButtonColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.buttonTextColor = buttonTextColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RateBarDialogStyle)) return false;
        RateBarDialogStyle style = (RateBarDialogStyle) other;
        return buttonColor == style.buttonColor &&
                Intrinsics.areEqual(disabledButtonColor, style.disabledButtonColor) &&
                Intrinsics.areEqual(pressedButtonColor, style.pressedButtonColor) &&
                Intrinsics.areEqual(backgroundColor, style.backgroundColor) &&
                Intrinsics.areEqual(textColor, style.textColor) &&
                Intrinsics.areEqual(buttonTextColor, style.buttonTextColor);
    }
    @Override
    public int hashCode() {
        // Folds each field in with multiplier 31 and uses 0 for a null field; with buttonColor 1
        // and every other field null, the result is 31^5 = 28629151.
        int result = Integer.hashCode(buttonColor);
        result = 31 * result + (disabledButtonColor == null ? 0 : disabledButtonColor.hashCode());
        result = 31 * result + (pressedButtonColor == null ? 0 : pressedButtonColor.hashCode());
        result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        result = 31 * result + (textColor == null ? 0 : textColor.hashCode());
        result = 31 * result + (buttonTextColor != null ? buttonTextColor.hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        return "RateBarDialogStyle(buttonColor=" + buttonColor +
                ", disabledButtonColor=" + disabledButtonColor +
                ", pressedButtonColor=" + pressedButtonColor +
                ", backgroundColor=" + backgroundColor +
                ", textColor=" + textColor +
                ", buttonTextColor=" + buttonTextColor + ")";
    }
}
