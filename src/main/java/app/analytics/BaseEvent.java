/*
 * Common base for analytics events: it holds a frame payload, records wall-clock and monotonic
 * creation times at construction, and starts open. Subclasses supply only the frame type; JSON
 * output and the flag byte come from here.
 */
package app.analytics;

import android.os.SystemClock;

import com.flurry.sdk.FrameData;

import org.json.JSONException;

public abstract class BaseEvent implements Event {
    public FrameData payload;
    public boolean isOpen;
    public long createdAtMillis = System.currentTimeMillis();
    public long elapsedRealtime = SystemClock.elapsedRealtime();

    public BaseEvent(FrameData payload) {
        this.payload = payload;
        this.isOpen = true;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getCreatedAtMillis() {
        return this.createdAtMillis;
    }

    /**
     * Returns "" when the payload cannot be rendered as JSON.
     */
    @Override
    public final String toJson() {
        try {
            return this.payload.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The high bit is always set and the low bit marks a closed event: open gives 0x80, closed
     * gives 0x81.
     */
    @Override
    public final byte getFlagByte() {
        boolean closed;
        if (this.isOpen) {
            closed = false;
        } else {
            closed = true;
        }
        return (byte) ((closed ? 1 : 0) | 0x80);
    }

    @Override
    public final FrameData getPayload() {
        return this.payload;
    }

    @Override
    public final boolean isOpen() {
        return this.isOpen;
    }
}
