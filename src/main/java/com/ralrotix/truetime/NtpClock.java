/*
 * Runs one SNTP exchange and works out the device clock's offset from the server's receive and
 * transmit timestamps. The with methods only set fields, so they must be called before initialize.
 * Without withSharedPreferences the offset is returned but not stored. The round trip is timed
 * with elapsed realtime, so a change to the wall clock during the exchange does not skew the
 * result.
 */
package com.ralrotix.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import common.util.log.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Network time by SNTP (RFC 4330): {@link #initialize()} asks the NTP host over UDP port 123 and
 * keeps the offset between network time and this device's clock, with the uptime it was measured
 * at, in SharedPreferences ("ntp_clock"). Without network it throws IOException.
 */
public final class NtpClock {
    private static final String TAG = "NtpClock";
    private static final String PREFS = "ntp_clock";
    private static final int NTP_PORT = 123;
    /**
     * The fixed SNTP header size. One buffer of this size holds the request and is then
     * overwritten by the reply.
     */
    private static final int NTP_PACKET_SIZE = 48;
    /** Seconds from 1900-01-01 (NTP era) to 1970-01-01 (Unix epoch). */
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private String ntpHost = "pool.ntp.org";
    private boolean loggingEnabled;
    private Context context;
    /**
     * Used as the socket read timeout. When no reply arrives in time, receive throws
     * SocketTimeoutException, which is an IOException.
     */
    private int connectionTimeoutMs = 30000;

    private NtpClock() {
    }

    public static NtpClock build() {
        return new NtpClock();
    }

    public NtpClock withNtpHost(String host) {
        this.ntpHost = host;
        return this;
    }

    public NtpClock withLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public NtpClock withSharedPreferences(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public NtpClock withConnectionTimeout(int timeoutMs) {
        this.connectionTimeoutMs = timeoutMs;
        return this;
    }

    /**
     * Queries the host once; returns the clock offset in ms (network time minus device time).
     */
    public long initialize() throws IOException {
        // The DNS lookup and the socket receive both block, so initialize must run off the Android
        // main thread.
        InetAddress address = InetAddress.getByName(ntpHost);
        byte[] buffer = new byte[NTP_PACKET_SIZE];
        // LI 0, version 3, mode 3 (client).
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMs);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            // Copied before sending because receive writes the reply into the same buffer,
            // overwriting bytes 40 to 47.
            byte[] sent = Arrays.copyOfRange(buffer, 40, 48);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The reply time is the request wall time plus the elapsed ticks, so both ends of the
            // exchange share one base. A 20 ms round trip gives requestTime + 20.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // Only server or broadcast replies with a stratum from 1 to 15 are accepted. Because
            // && binds tighter than ||, mode 4 with stratum 0 is still rejected.
            if (mode != 4 && mode != 5 || stratum == 0 || stratum > 15) {
                throw new IOException("bad SNTP answer: mode " + mode + ", stratum " + stratum);
            }
            long receive = readTimestamp(buffer, 32);
            long transmit = readTimestamp(buffer, 40);
            // The server echoes our transmit timestamp as its originate timestamp.
            if (!Arrays.equals(sent, Arrays.copyOfRange(buffer, 24, 32))) {
                throw new IOException("SNTP answer does not match the request");
            }
            // Worked example: request at 1000, server receive at 1500, server transmit at 1510,
            // reply at 1020 gives (500 + 490) / 2 = 495 ms. Averaging cancels the network delay
            // when it is equal in each direction.
            long offset = ((receive - requestTime) + (transmit - responseTime)) / 2;
            if (context != null) {
                SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
                editor.putLong("offset", offset);
                // Stored next to the offset so the saved network time is tied to the elapsed clock
                // it was measured on. elapsedRealtime restarts at every boot.
                editor.putLong("elapsed", responseTicks);
                editor.putLong("network_time", responseTime + offset);
                editor.apply();
            }
            if (loggingEnabled) {
                Logger.d(TAG, ntpHost + " offset " + offset + " ms, round trip "
                        + (responseTicks - requestTicks) + " ms");
            }
            return offset;
        }
    }

    /** Reads a 64-bit NTP timestamp at {@code offset} as Unix ms. */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // Shifts the seconds from the 1900 base to 1970 before scaling to ms. The fraction is a
        // share of 2^32, so 0x80000000 yields 500 ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        // The first byte is cast to long before its shift, so a set top bit stays positive instead
        // of sign-extending as an int. The other bytes shift by at most 16 and fit in an int.
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    /** Writes Unix ms as a 64-bit NTP timestamp at {@code offset}. */
    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000 + SECONDS_1900_TO_1970;
        // Maps the millisecond remainder onto a 32-bit fraction: 500 ms gives 0x80000000.
        long fraction = (time % 1000) * 0x100000000L / 1000;
        // Writes both words big-endian, starting with the low byte at index 3. Seconds go at
        // offset and the fraction at offset + 4.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
