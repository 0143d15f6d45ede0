/*
 * Splash screen that inflates splash_activity through the base class and reports no encoding; its
 * onCreate adds nothing to the base behavior.
 */
package com.belnevia.videomaker.effectsforpictures.screens.splash

import android.os.Bundle
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import unnamed.SplashActivityBinding

class SplashActivity : BaseActivity<SplashActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun isEncoding(): Boolean = false
}
