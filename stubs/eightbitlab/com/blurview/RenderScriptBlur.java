/*
 * Stand-in for BlurView's RenderScriptBlur: names the blur algorithm handed to the stand-in
 * BlurView, which blurs nothing, so it holds and does nothing.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
