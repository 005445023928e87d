/*
 * SessionTracker is a TaskBase whose answers all come from the JobManager singleton. isEnabled
 * needs strict mode and at least one job. checkAvailable posts the rule type of the
 * highest-priority job, when there is one, and still reports true.
 */
package app.session

import ads.manager.core.JobManager
import app.core.state.TaskBase
import app.strings.codec.base64.Base64Decryptor

class SessionTracker : TaskBase() {

    override val tag: String
        get() = Base64Decryptor.decodeString(ByteArray(0), 5)

    override suspend fun checkAvailable(): Boolean {
        val latest = JobManager.getInstance().highestPriorityJob
        if (latest != null) {
            JobManager.getInstance().messages.postValue(latest.rule.type)
        }
        // Returns true even when no job was found.
        return true
    }

    override fun isEnabled(): Boolean {
        return JobManager.getInstance().isStrict
            && JobManager.getInstance().jobs.isNotEmpty()
    }

    /**
     * Every i gets the manager's single timeout.
     */
    override fun durationFor(i: Int): Long {
        return JobManager.getInstance().timeout
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(ByteArray(0), 19)
    }
}
