package com.belnevia.videomaker.effectsforpictures

import com.bumptech.glide.module.AppGlideModule

/**
 * Declares no members of its own, so all behaviour comes from AppGlideModule.
 */
class BaseGlideModule : AppGlideModule()
