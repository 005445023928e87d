/*
 * Exposes a host Activity with its reported status, count, index, flag and time values.
 */
package app.data.binding;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface HostState {

    int getStatusCode();

    int getLimit();

    Activity getActivity();

    LiveData<Integer> getLiveCount();

    int getIndex();

    boolean isEnabled();

    long getTimestamp();
}
