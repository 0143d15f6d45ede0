/*
 * LiveData that holds whether the observed lifecycle is in the foreground or background. Once the
 * inner observer is added to a Lifecycle, it posts FOREGROUND on start and BACKGROUND on stop.
 */
package com.belnevia.videomaker.effectsforpictures.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleStateLiveData : LiveData<AppLifecycleStateLiveData.State>() {
    enum class State {
        FOREGROUND, BACKGROUND
    }

    inner class AppLifecycleListener : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            postState(State.FOREGROUND)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            postState(State.BACKGROUND)
        }
    }

    /**
     * postValue may be called from any thread; if several states are posted before dispatch,
     * observers receive only the latest.
     */
    private fun postState(state: State) {
        postValue(state)
    }
}
