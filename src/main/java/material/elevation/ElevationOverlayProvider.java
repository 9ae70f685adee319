package material.elevation;

import android.content.Context;
import android.graphics.Color;

import app.resources.b_2;

public class ElevationOverlayProvider {
    /**
     * 100 * 0.05 rounds to 5, the alpha (out of 255) given to the accent color before it is
     * layered on.
     */
    private static final int ACCENT_OLVAY_APHA_STEP = (int) Math.round(100 * 0.05d);
    private final boolean enabled;
    private final int elevationOverlayColor;
    private final int elevationOverlayAccentColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this(
                e4.b_2.b(context, b_2.t, false),
                w3.a_2.a(context, b_2.s, 0),
                w3.a_2.a(context, b_2.r, 0),
                w3.a_2.a(context, b_2.p, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled,
            int elevationOverlayColor,
            int elevationOverlayAccentColor,
            int backgroundColor,
            float displayDensity) {
        this.enabled = enabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = backgroundColor;
        this.displayDensity = displayDensity;
    }

    /**
     *
     * @param elevationDp elevation of the view in dp
     * @return alpha fraction in the range 0.00 (completely transparent) to 1.00 (completely opaque)
     */
    public float calculateOverlayAlphaFraction(float elevationDp) {
        // A non-positive density or elevation means no overlay, and keeps the division and log1p
        // below away from zero or negative inputs.
        if (displayDensity <= 0 || elevationDp <= 0)
            return 0f;
        float elevation = elevationDp / displayDensity;
        // Example: elevation 4 gives log1p(4) = 1.609, times 4.5 = 7.24, plus 2 = 9.24, divided by
        // 100 = 0.092. The result is capped at 1.
        return Math.min(((float) Math.log1p(elevation) * 4.5f + 2f) / 100f, 1f);
    }

    private boolean isSurfaceColor(int color) {
        return b0.a_2.o(color, 255) == surfaceColor;
    }

    public int compositeOverlay(int color, float elevationDp) {
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevationDp);
        // The alpha is read before blending so it can be passed to the final call.
        int originalAlpha = Color.alpha(color);
        int modifiedColor = w3.a_2.f(b0.a_2.o(color, 255), elevationOverlayColor, overlayAlphaFraction);
        // The accent layer is added only when some overlay was computed and the accent color is
        // non-zero.
        if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != 0) {
            modifiedColor = w3.a_2.e(modifiedColor, b0.a_2.o(elevationOverlayAccentColor, ACCENT_OLVAY_APHA_STEP));
        }
        return b0.a_2.o(modifiedColor, originalAlpha);
    }

    public int compositeOverlayIfEnabled(int color, float elevationDp) {
        // Only a color equal to the surface color is altered. Every other color, and every color
        // when disabled, is returned unchanged.
        return enabled && isSurfaceColor(color) ? compositeOverlay(color, elevationDp) : color;
    }

    public int compositeSurfaceOverlay(float elevationDp) {
        return compositeOverlayIfEnabled(surfaceColor, elevationDp);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
