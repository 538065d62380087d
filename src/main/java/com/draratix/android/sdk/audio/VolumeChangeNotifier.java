/*
 * Pushes volume changes to the JavaScript side by building a call to
 * HYPRAudioStatusManager.onVolumeChange with the volume scaled into the min-to-max range and
 * evaluating it on the JsEngine.
 */
package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.js.JsEngine;

public final class VolumeChangeNotifier implements VolumeChangeListener {
    public final JsEngine jsEngine;

    public VolumeChangeNotifier(JsEngine jsEngine) {
        this.jsEngine = jsEngine;
    }

    @Override
    public final void onVolumeChange(VolumeInfo volumeInfo) {
        JsEngine engine = this.jsEngine;
        StringBuilder script = new StringBuilder("HYPRAudioStatusManager.onVolumeChange(");
        float f = 0.0f;
        try {
            // Volume as a fraction of the range, e.g. current 7, max 15, min 1 gives 6/14 ≈
            // 0.4286.
            f = ((float) (volumeInfo.currentVolume - volumeInfo.minVolume)) / ((float) (volumeInfo.maxVolume - volumeInfo.minVolume));
        } catch (ArithmeticException unused) {
        }
        // Float.toString formats the value, e.g. current 7, max 15, min 0 gives the script
        // HYPRAudioStatusManager.onVolumeChange(0.46666667);
        script.append(f);
        script.append(");");
        engine.evaluate(script.toString());
    }
}
