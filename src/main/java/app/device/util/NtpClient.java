package app.device.util;

import android.os.SystemClock;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {
    private static final boolean LOG_ENABLED = true;
    // Leap second indicator
    private static final int LEAP_UNSYNCHRONIZED = 3;
    // Version
    private static final int NTP_VERSION = 3;
    // Mode
    private static final int MODE_CLIENT = 3;
    private static final int MODE_SERVER = 4;
    private static final int MODE_BROADCAST = 5;
    private static final int MODE_UNSPECIFIED = 0;
    // Stratum
    private static final int MAX_STRATUM = 15;
    // Port
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    // NTP fields.
    private static final int REFERENCE_TIMESTAMP_OFFSET = 16;
    private static final int ORIGINATE_TIMESTAMP_OFFSET = 24;
    private static final int RECEIVE_TIMESTAMP_OFFSET = 32;
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;
    // Number of seconds between Jan 1, 1900 and Jan 1, 1970
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;
    private long currentTime;
    private long roundTripDelay;
    private long clockOffset;
    private long responseRealtime;

    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }

    public boolean isHostResolvable(String host) {
        boolean isResolvable = false;

        try {
            InetAddress address = InetAddress.getByName(host);
            isResolvable = address != null;
        } catch (UnknownHostException e) { }

        return isResolvable;
    }

    /**
     * Check that a response is valid.
     *
     * @throws NtpException If the response is invalid.
     */
    private static void validatePacket(byte leap, byte mode, int stratum, long originateTime) throws NtpException {
        if (leap == LEAP_UNSYNCHRONIZED) {
            throw new NtpException(Base64Decryptor.decodeString(new byte[]{},
                    254));
        } else if (mode != MODE_SERVER && mode != MODE_BROADCAST) {
            throw new NtpException(StringBuilderHelper.appendValue(new byte[]{},
                    194, new StringBuilder(), mode));
        } else if (stratum == MODE_UNSPECIFIED || stratum > MAX_STRATUM) {
            throw new NtpException(StringBuilderHelper.appendValue(new byte[]{},
                    64, new StringBuilder(), stratum));
        } else if (originateTime == 0) {
            throw new NtpException(Base64Decryptor.decodeString(new byte[]{},
                    200));
        }
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private long readUint32(byte[] buffer, int offset) {
        int i0 = buffer[offset];
        int i1 = buffer[offset + 1];
        int i2 = buffer[offset + 2];
        int i3 = buffer[offset + 3];

        i0 = ((i0 & 0x80) == 0x80) ? (i0 & 0x7F) + 0x80 : i0;

        i1 = ((i1 & 0x80) == 0x80) ? (i1 & 0x7F) + 0x80 : i1;

        i2 = ((i2 & 0x80) == 0x80) ? (i2 & 0x7F) + 0x80 : i2;

        i3 = ((i3 & 0x80) == 0x80) ? (i3 & 0x7F) + 0x80 : i3;

        long l0 = ((long) i0) << 24;
        long l1 = ((long) i1) << 16;
        long l2 = ((long) i2) << 8;
        long l3 = (long) i3;

        return l0 + l1 + l2 + l3;
    }

    /**
     * Reads an NTP time stamp from the buffer, starting at the given position. The bytes are
     * interpreted as a 32.32 fixed-point number.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUint32(buffer, offset);
        long fraction = readUint32(buffer, offset + 4);

        if (seconds == 0L && fraction == 0L) // NTP time stamp is not set
            return 0L;
        return ((seconds - NTP_EPOCH_OFFSET_SECONDS) * 1000)
                + ((fraction * 1000) / 0x100000000L);
    }

    /**
     * Writes NTP time stamp in format:
     * 32 bits     32 bits     32 bits          32 bits
     * ------------------------------------------------
     * |   u_long seconds    |  u_long fraction   |
     * ------------------------------------------------
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if (time == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        // seconds since Jan 01 1970, shifted to Jan 01 1900 below
        long seconds = time / 1000L;
        long fraction = ((time - seconds * 1000L) * 0x100000000L) / 1000L;
        seconds += NTP_EPOCH_OFFSET_SECONDS;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);

        buffer[offset++] = (byte) (Math.random() * 0xFF);
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    /**
     * Запрашивает время у ntp сервера
     * @param host ntp сервер
     * @param socketTimeout таймаут ответа с сервера
     * @return вернет true если ntp успешно получен и обработан
     *
     * @see #getCurrentTime()
     * @see #getResponseRealtime()
     */
    public boolean requestTime(String host, int socketTimeout) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(host);
        } catch (Exception e1) {
            if (LOG_ENABLED) Logger2.debugMessageAlt(TimeSync.TAG, StringDecoder.decodeString(new byte[]{}, 146) + host + StringDecoder.decodeString(new byte[]{},
                    18) + e1.getMessage());
            return false;
        }

        DatagramSocket socket = null;
        long requestTicks;
        long requestTime2;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(socketTimeout);

            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, inetAddress, NTP_PORT);

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = MODE_CLIENT | (NTP_VERSION << 3);
            requestTime2 = System.currentTimeMillis();
            requestTicks = SystemClock.elapsedRealtime();

            // Send NTP request
            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTime2);
            socket.send(request);

            // Read response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime2 = requestTime2 + (responseTicks - requestTicks);

            // Extract leap, mode, stratum and timestamps
            byte mode = (byte) (buffer[0] & 0x07);
            int stratum = buffer[1] & 0xff;
            byte leap = (byte) ((buffer[0] >> 6) & 0x03);
            long originateTime = readTimestamp(buffer, ORIGINATE_TIMESTAMP_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);

            validatePacket(leap, mode, stratum, transmitTime);

            long roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            // receiveTime = originateTime + transit + skew
            // responseTime = transmitTime + transit - skew
            // clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2
            // = ((originateTime + transit + skew - originateTime) +
            //      (transmitTime - (transmitTime + transit - skew)))/2
            // = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
            // = (transit + skew - transit + skew)/2
            // = (2 * skew)/2 = skew
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime2)) / 2;

            if (LOG_ENABLED)
                Logger2.debugMessageAlt(TimeSync.TAG, Base64Decryptor.decodeString(new byte[]{}, 202) + inetAddress.toString() + StringDecoder.decodeString(new byte[]{},
                        168) + roundTripTime);
            if (LOG_ENABLED)
                Logger2.debugMessageAlt(TimeSync.TAG, StringDecoder.decodeString(new byte[]{}, 79) + roundTripTime + StringDecoder.decodeString(new byte[]{},
                        197) + clockOffset + Base64Decryptor.decodeString(new byte[]{},
                        50));

            // save our results - use the times on this side of the network latency
            // (response rather than request time)
            this.clockOffset = clockOffset;
            this.currentTime = responseTime2 + clockOffset;
            this.responseRealtime = responseTicks;
            this.roundTripDelay = roundTripTime;
        } catch (Exception e) {
            if (LOG_ENABLED)
                Logger2.debugMessageAlt(TimeSync.TAG, StringDecoder.decodeString(new byte[]{}, 146) + host + StringDecoder.decodeString(new byte[]{},
                        18) + e.getMessage());
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        return true;
    }

    public long getResponseRealtime() {
        return this.responseRealtime;
    }

    public long getRoundTripDelay() {
        return this.roundTripDelay;
    }

    public long getClockOffset() {
        return this.clockOffset;
    }
}
