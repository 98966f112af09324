/*
 * Keeps receivers grouped by integer key and gives each dispatched value to the live receivers of
 * that key, plus those registered under BROADCAST_KEY. Receivers are held only through
 * WeakReference, so a receiver that has been garbage collected is skipped at dispatch, but its
 * entry stays in the list until it is removed by identity or by clear. Every public method
 * synchronizes on the instance. Subclasses define what delivery means through deliver, which runs
 * while that lock is held.
 */
package com.ralrotix.web.cache;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 使用 WeakReference 的缓存类
 * 有效避免内存泄露等问题
 */
public abstract class WeakListCache<C, V> {
    /**
     * Created on the first addReference and set back to null by clear, so each reader checks it
     * for null first.
     */
    protected SparseArray<ArrayList<WeakReference<C>>> listeners;

    // 注册在该 key 下的对象会收到所有 key 的分发
    public static final int BROADCAST_KEY = Integer.MIN_VALUE;

    public synchronized void addReference(int key, C reference) {
        if (reference == null) {
            return;
        }

        if (listeners == null) {
            listeners = new SparseArray<>();
        }

        ArrayList<WeakReference<C>> list = listeners.get(key);

        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }

        list.add(new WeakReference<C>(reference));
    }

    public synchronized void addGlobal(C reference) {
        addReference(BROADCAST_KEY, reference);
    }

    public synchronized void removeReference(C reference) {
        if (reference == null || listeners == null) {
            return;
        }

        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ArrayList<WeakReference<C>> list = listeners.valueAt(i);
            if (list == null) {
                return;
            }
            // Walks backwards so removing an entry does not shift the entries still to be checked.
            for (int j = list.size() - 1; j >= 0; j--) {
                WeakReference<C> existing = list.get(j);
                if (existing != null && reference == existing.get()) {
                    list.remove(existing);
                }
            }
        }
    }

    public synchronized void clear() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    public synchronized void dispatch(int key, V value) {
        if (value == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        // WeakReference compares by identity, so a receiver added twice has two distinct entries
        // and is delivered twice. The set keeps the key's entries ahead of the broadcast entries.
        LinkedHashSet<WeakReference<C>> dispatchReceivers = new LinkedHashSet<>();
        ArrayList<WeakReference<C>> dispatchers = listeners.get(key);
        if (dispatchers != null) {
            dispatchReceivers.addAll(dispatchers);
        }
        // For BROADCAST_KEY, the key's own list already is the broadcast list, so adding it again
        // is skipped.
        if (key != BROADCAST_KEY) {
            dispatchers = listeners.get(BROADCAST_KEY);
            if (dispatchers != null) {
                dispatchReceivers.addAll(dispatchers);
            }
        }

        for (WeakReference<C> reference : dispatchReceivers) {
            if (reference == null) {
                continue;
            }
            C receiver = reference.get();
            if (receiver == null) {
                continue;
            }

            deliver(receiver, value);
        }
    }

    public synchronized void remove(int key, C reference) {
        if (reference == null || listeners == null) {
            return;
        }

        ArrayList<WeakReference<C>> list = listeners.get(key);
        if (list == null) {
            return;
        }

        for (int i = list.size() - 1; i >= 0; i--) {
            WeakReference<C> existing = list.get(i);
            if (existing != null && reference == existing.get()) {
                list.remove(existing);
            }
        }
    }

    /**
     * Called with non-null arguments only, and while the cache's lock is held.
     */
    protected abstract void deliver(C receiver, V value);
}
