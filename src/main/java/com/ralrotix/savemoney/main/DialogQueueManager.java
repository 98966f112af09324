/*
 * Lazy, thread-safe singleton that keeps a first-in-first-out queue of DialogInfo plus the one
 * marked current. Every method synchronizes on the instance, so the queue, current and the bound
 * screen change together. Binding a screen with setActivity must come before dialogs can advance,
 * and clear unbinds it and drops all pending work.
 */
package com.ralrotix.savemoney.main;

import android.app.Activity;

import com.ralrotix.base.bean.DialogInfo;

import java.util.LinkedList;

/**
 * Queue of dialogs handed to the main service, kept for the main screen that is bound to it. One
 * dialog is current at a time; showNext moves on to the next one.
 */
public class DialogQueueManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DialogQueueManager instance;

    private final LinkedList<DialogInfo> queue = new LinkedList<>();
    private DialogInfo current;
    private Activity activity;

    public static DialogQueueManager getInstance() {
        if (instance == null) {
            synchronized (DialogQueueManager.class) {
                if (instance == null) {
                    instance = new DialogQueueManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    public synchronized void enqueueDialog(DialogInfo dialogInfo) {
        if (dialogInfo == null) {
            return;
        }
        queue.add(dialogInfo);
        // Only advances when nothing is current; otherwise the new dialog waits its turn behind
        // the others.
        if (current == null) {
            showNext();
        }
    }

    /**
     * Makes the next queued dialog current; nothing moves while no live screen is bound.
     */
    public synchronized void showNext() {
        // With no live screen, current is cleared but queued items stay, so a later enqueueDialog
        // retries the move.
        if (activity == null || activity.isFinishing()) {
            current = null;
            return;
        }
        // poll returns null on an empty queue, which marks the manager idle so the next enqueue
        // advances at once.
        current = queue.poll();
    }

    public synchronized void clear() {
        queue.clear();
        current = null;
        activity = null;
    }
}
