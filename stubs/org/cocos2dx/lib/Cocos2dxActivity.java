/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here: it only sets as
 * its content the view that onCreateView returns. No renderer, sound or native library is started.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
