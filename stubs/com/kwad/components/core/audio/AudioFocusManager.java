// Stand-in for the Kuaishou SDK's audio-focus manager: requests focus and tells listeners when another app takes or gives it back.
package com.kwad.components.core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private static AudioFocusManager instance;
    private final AudioManager audioManager;
    private final List<OfflineOnAudioConflictListener> listeners = new CopyOnWriteArrayList<>();

    private AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public void addListener(OfflineOnAudioConflictListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OfflineOnAudioConflictListener listener) {
        listeners.remove(listener);
    }

    public boolean requestAudioFocus(boolean gain) {
        int duration = gain ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, duration) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        for (OfflineOnAudioConflictListener listener : listeners) {
            if (focusChange < 0) {
                listener.onAudioBeOccupied();
            } else {
                listener.onAudioBeReleased();
            }
        }
    }
}
