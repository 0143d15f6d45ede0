package com.belnevia.videomaker.effectsforpictures

import unnamed.x50

/**
 * Declares no members of its own, so all behaviour comes from x50.
 */
class BaseGlideModule : x50()
