/*
 * Mutable per-widget record that pairs a ConstraintWidget with public style, match-type, position,
 * bias, weight and ratio fields, plus a raw extras map and an identifier. The int fields start at
 * 0, and the float fields start at NaN.
 */
package layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class WidgetState {
    public ConstraintWidget widget = null;
    public int horizontalStyle = 0;
    public int verticalStyle = 0;
    public int horizontalMatchType = 0;
    public int verticalMatchType = 0;
    /**
     * NaN is unequal even to itself, so these fields must be tested with Float.isNaN rather than
     * ==.
     */
    public float left = Float.NaN;
    public float top = Float.NaN;
    public float right = Float.NaN;
    public float bottom = Float.NaN;
    public float baseline = Float.NaN;
    public float dimensionRatio = Float.NaN;
    public float horizontalBias = Float.NaN;
    public float horizontalChainWeight = Float.NaN;
    public float horizontalWeight = Float.NaN;
    public float verticalBias = Float.NaN;
    public float verticalChainWeight = Float.NaN;
    public float verticalWeight = Float.NaN;
    public int wrapState = 0;
    /**
     * The map is final, but its contents can still change.
     */
    public final HashMap extras = new HashMap<>();
    public String identifier = null;

    public WidgetState(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }
}
