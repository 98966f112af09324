/*
 * WebJsBridge calls it on the UI thread, and only if a listener is set.
 */
package com.ralrotix.web.webinterface;

/**
 * Told when a page asks through the dadaInfo bridge to open the QR scanner.
 */
public interface OnStartScanQrListener {
    void onStartScanQr();
}
