/*
 * A singleton keeps a map of channels keyed by string. with, channel and getChannel all return the
 * same channel for a key, which is made on the first request and never removed. Each channel is a
 * BusLiveData that counts setValue calls and wraps every observer, so the observer drops anything
 * set before it subscribed.
 */
package com.ralrotix.base.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's message bus: one LiveData channel per key. A value posted on a channel goes to the
 * observers of that key whose owner is at least started; an observer gets only the values posted
 * after it subscribed, not the last one before.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because the map is a plain HashMap; without the lock, two threads could each
     * create a channel for one key, and one set of observers would be lost.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public MutableLiveData<Object> channel(String key) {
        return with(key);
    }

    public MutableLiveData<Object> getChannel(String key) {
        return with(key);
    }

    /**
     * Counts the values set on it, so that each observer skips what was set before it came (also
     * the login result that the login screens and dialogs of one activity share).
     */
    public static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            // Incremented before super.setValue so the wrappers see the new count during dispatch;
            // postValue also ends in setValue, so posted values are counted too.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Records the count at subscribe time. LiveData replays its last value to a newly
            // active observer with version equal to startVersion, so the wrapper skips it.
            // Example: after two sets the count is 2, a new observer starts at 2, and only the
            // third set passes (3 > 2).
            super.observe(owner, new SkipOldObserver(observer, version));
        }

        private class SkipOldObserver implements Observer<T> {
            private final Observer<? super T> observer;
            private final int startVersion;

            SkipOldObserver(Observer<? super T> observer, int startVersion) {
                this.observer = observer;
                this.startVersion = startVersion;
            }

            @Override
            public void onChanged(T value) {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            }
        }
    }
}
