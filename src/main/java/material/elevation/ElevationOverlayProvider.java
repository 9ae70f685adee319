/*
 * Tints surface colors with an overlay whose strength grows with elevation. The context
 * constructor reads the overlay switch, overlay color, accent color, surface color and display
 * density from the theme, then delegates to the value constructor. calculateOverlayAlphaFraction
 * turns elevation into an opacity, and compositeOverlay layers the overlay color, plus a faint
 * accent when one is set, over the input at that opacity. compositeOverlayIfEnabled and
 * compositeSurfaceOverlay apply this only when overlays are on and the color is the stored surface
 * color.
 */
package material.elevation;

import android.content.Context;
import android.graphics.Color;


import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.lorletia.eaglesecurity_unlim.R;

public class ElevationOverlayProvider {
    /**
     * Evaluates to 5 and is used as a raw 0–255 alpha byte, so the accent layer is nearly
     * transparent.
     */
    private static final int ACCENT_OLVAY_APHA_STEP = (int) Math.round(100 * 0.05d);
    private final boolean enabled;
    private final int elevationOverlayColor;
    private final int elevationOverlayAccentColor;
    private final int surfaceColor;
    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to false or 0, so overlays stay off and a zero accent
        // color skips the accent layer.
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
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
        // Zero or negative density or elevation gives no overlay, which also avoids dividing by a
        // zero density.
        if (displayDensity <= 0 || elevationDp <= 0)
            return 0f;
        float elevation = elevationDp / displayDensity;
        // Example: elevationDp 2 at density 2 gives 1, then log1p(1)·4.5 + 2 ≈ 5.12, so about
        // 0.051. The cap at 1 keeps very large elevations fully opaque.
        return Math.min(((float) Math.log1p(elevation) * 4.5f + 2f) / 100f, 1f);
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before comparing, so a translucent variant of the surface color
        // still counts as a match.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    public int compositeOverlay(int color, float elevationDp) {
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevationDp);
        // Alpha is set aside and the color layered as opaque; the original alpha is put back at
        // the end.
        int originalAlpha = Color.alpha(color);
        int modifiedColor = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), elevationOverlayColor, overlayAlphaFraction);
        // The accent is skipped at zero elevation or when the accent color is 0.
        if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != 0) {
            modifiedColor = MaterialColors.layer(modifiedColor, ColorUtils.setAlphaComponent(elevationOverlayAccentColor, ACCENT_OLVAY_APHA_STEP));
        }
        return ColorUtils.setAlphaComponent(modifiedColor, originalAlpha);
    }

    public int compositeOverlayIfEnabled(int color, float elevationDp) {
        // Colors other than the surface color come back unchanged, even when overlays are enabled.
        return enabled && isSurfaceColor(color) ? compositeOverlay(color, elevationDp) : color;
    }

    public int compositeSurfaceOverlay(float elevationDp) {
        return compositeOverlayIfEnabled(surfaceColor, elevationDp);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
