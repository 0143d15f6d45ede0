/*
 * Is attached to the review-info request's task. Both branches end in saveAskTimeAndFinish, so the
 * activity closes whether the request failed or the flow ran.
 */
package unnamed

import android.app.Activity
import android.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date

/**
 * Ends the review request that back on the home screen starts: with a ReviewInfo the Play review
 * flow is launched; when it is over (or no review could be requested) the time of the ask is
 * saved under ASK_RATE_TIME and [activity] finishes.
 */
class OnReviewCompleteListener(private val activity: Activity) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // task.result is read only after success; on a failed task it would throw, so the else
        // branch skips the flow.
        if (task.isSuccessful) {
            ReviewManagerFactory.create(activity)
                .launchReviewFlow(activity, task.result)
                .addOnCompleteListener { saveAskTimeAndFinish() }
        } else {
            saveAskTimeAndFinish()
        }
    }

    private fun saveAskTimeAndFinish() {
        // Stores wall-clock epoch milliseconds. apply writes in the background, so finish does not
        // wait for the disk.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("ASK_RATE_TIME", Date().time).apply()
        activity.finish()
    }
}
