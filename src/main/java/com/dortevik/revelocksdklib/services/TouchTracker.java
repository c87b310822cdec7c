package com.dortevik.revelocksdklib.services;

import android.view.MotionEvent;

import com.dortevik.revelocksdklib.models.TouchPathEvent;
import com.dortevik.revelocksdklib.models.TouchTapEvent;
import com.dortevik.revelocksdklib.models.ValueArray;
import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns raw motion events into two kinds of report. A path is a down followed by moves; a tap is a
 * down and an up with no path.
 */
@Injectable
class TouchTracker {

    // Shared across instances: samples collected while moving, and the down/up pair of a tap
    private static List pendingPoints = null;
    /**
     * Both lists are static and only created when null, so every later instance shares the lists
     * and whatever they already hold.
     */
    private static List gestures = null;


    public static class TouchSample {
        public float x;
        public float y;
        public float pressure;
        public long downTime;
        public float orientation;
        public float size;
        public String toolType;
        public long timestamp;
    }

    /**
     * The down sample is held back until the first move, so a plain tap never enters
     * pendingPoints.
     */
    private TouchSample pendingStart;


    private TouchMonitor sink;
    private final EventBatcher uploader;
    private IdentityTracker store;
    private RemoteConfigManager flags;
    @Inject
    TouchTracker(TouchMonitor sink, IdentityTracker store, EventBatcher uploader, RemoteConfigManager flags) {
        this.sink = sink;
        this.store = store;
        this.uploader = uploader;
        this.flags = flags;
        if (pendingPoints == null) {
            pendingPoints = new ArrayList<>();
        }
        if (gestures == null) {
            gestures = new ArrayList<>();
        }
    }

    private boolean isFeatureOn() {
        char[] x=new char[13];
                x[6]=(char)(0xffffdccc^0xffffdc98);x[0]=(char)(x[6]^0x39);x[2]=(char)(x[0]^0xf);x[11]=(char)(x[0]^8);
                x[5]=(char)(x[11]^0);x[1]=(char)(x[0]^2);x[10]=(char)(x[2]^0xa);x[12]=(char)(x[0]^0x1e);
                x[8]=(char)(x[12]^6);x[4]=(char)(x[6]^0x38);x[9]=(char)(x[4]^0xf);x[3]=(char)(x[1]^6);x[7]=(char)(x[10]^7);
                return this.flags.isFeatureEnabled(new String(x).intern());
    }

    private boolean isTrackingOn() {
        char[] s=new char[12];
        s[5]=(char)(0x7228^0x724d);s[10]=(char)(s[5]^0);s[1]=(char)(s[10]^0xa);
        s[11]=(char)(s[10]^0x16);s[7]=(char)(s[11]^0x1f);s[8]=(char)(s[10]^0xc);
        s[2]=(char)(s[11]^0x11);s[6]=(char)(s[10]^0x36);s[0]=(char)(s[1]^2);s[3]=(char)(s[1]^6);s[9]=(char)(s[8]^0xd);
        s[4]=(char)(s[6]^0x3f);
        if (!this.flags.isFeatureEnabled(new String(s).intern())) {
            return false;
        }
        return true;
    }
    int getPendingCount() {
        return pendingPoints.size();
    }


    void reset() {
    }

    // Reports the collected move samples as one path; returns false when nothing was reported
    private boolean flushPoints() {
        // With the flag off, samples are dropped and false is returned, so the caller still handles
        // the release as a tap.
        if (!isTrackingOn()) {
            pendingPoints.clear();
            return false;
        }
        // Fewer than three samples means a down plus at most one move, which is not treated as a
        // path. The samples are dropped and false makes the caller report a tap instead.
        if (pendingPoints.size() < 3) {
            pendingPoints.clear();
            return false;
        }

        TouchPathEvent touchHolder = new TouchPathEvent();
        if (pendingPoints != null) {
            ValueArray allTick = new ValueArray();
            int cps = 0;
            for (TouchSample ts : (List<TouchSample>) pendingPoints) {
                // Each sample becomes nine values in a fixed order: x, y, pressure, orientation,
                // size, tool type, down time, timestamp, token. flushGestures writes the same
                // order.
                ValueArray e = new ValueArray();

                e.add(ts.x);
                e.add(ts.y);
                e.add(ts.pressure);
                e.add(ts.orientation);
                e.add(ts.size);
                e.add(ts.toolType);
                e.add(ts.downTime);
                e.add(ts.timestamp);
                e.add(store.getTertiaryToken());
                allTick.add(e);
                // Only the last sample passes its timestamp to the listener.
                if (cps == pendingPoints.size() - 1 && listener != null) {
                    listener.onTick(ts.timestamp);
                }
                cps++;
            }
            touchHolder.put(ServerTimeSync.getCorrectedTime(), allTick);
            uploader.enqueue(touchHolder);
            pendingPoints.clear();
            // gestures is cleared as well, so the down recorded for this path is not later paired
            // with an up as a tap.
            gestures.clear();
        }
        return true;
    }


    private void flushGestures() {
        if (!isFeatureOn()) {
            gestures.clear();
            return;
        }
        // A tap needs exactly one down and one up. Any other count is discarded by the clear below
        // without being reported.
        if (gestures.size() == 2) {
            TouchTapEvent touchHolder = new TouchTapEvent();
            ValueArray allTick = new ValueArray();
            ValueArray e = new ValueArray();
            ValueArray cs = new ValueArray();

            e.add(((TouchSample) gestures.get(0)).x);
            e.add(((TouchSample) gestures.get(0)).y);
            e.add(((TouchSample) gestures.get(0)).pressure);
            e.add(((TouchSample) gestures.get(0)).orientation);
            e.add(((TouchSample) gestures.get(0)).size);
            e.add(((TouchSample) gestures.get(0)).toolType);
            e.add(((TouchSample) gestures.get(0)).downTime);
            e.add(((TouchSample) gestures.get(0)).timestamp);
            e.add(store.getTertiaryToken());

            cs.add(((TouchSample) gestures.get(1)).x);
            cs.add(((TouchSample) gestures.get(1)).y);
            cs.add(((TouchSample) gestures.get(1)).pressure);
            cs.add(((TouchSample) gestures.get(1)).orientation);
            cs.add(((TouchSample) gestures.get(1)).size);
            cs.add(((TouchSample) gestures.get(1)).toolType);
            cs.add(((TouchSample) gestures.get(1)).downTime);
            cs.add(((TouchSample) gestures.get(1)).timestamp);
            cs.add(store.getTertiaryToken());

            allTick.add(e);
            allTick.add(cs);
            touchHolder.put(ServerTimeSync.getCorrectedTime(), allTick);
            uploader.enqueue(touchHolder);
        }
        gestures.clear();

    }

    /**
     * The same down is recorded twice, as separate objects: once as the possible start of a path,
     * once as the first half of a tap.
     */
    private void onDown(MotionEvent ev) {
        pendingStart = toSample(ev);
        TouchSample start = toSample(ev);
        gestures.add(start);
    }

    /**
     * The first move pulls in the held down sample, so every path begins at its down position.
     */
    private void onMove(MotionEvent ev) {
        if (pendingStart != null) {
            pendingPoints.add(pendingStart);
            pendingStart = null;
        }
        pendingPoints.add(toSample(ev));

    }

    /**
     * The listener gets the release time before the up is added to gestures.
     */
    private void onUp(MotionEvent ev) {

        TouchSample end = toSample(ev);
        TickListener tl = this.listener;
        if (tl != null) {
            tl.onTick(end.timestamp);
        }
        gestures.add(end);
    }

    /**
     * Pressure, orientation and size are rounded to two decimals; x and y are kept as they are.
     * The timestamp is the time of processing, not the event's own time. Tool type comes from the
     * first pointer; any other type, or no pointer, gets the fallback label.
     */
    private TouchSample toSample(MotionEvent ev) {
        TouchSample s = new TouchSample();
        s.x = ev.getX();
        s.y = ev.getY();
        s.pressure = DeviceInfo2.roundFloat(ev.getPressure(), 2);
        s.downTime = ev.getDownTime();
        s.orientation = DeviceInfo2.roundFloat(ev.getOrientation(), 2);
        s.size = DeviceInfo2.roundFloat(ev.getSize(), 2);
        s.timestamp = ServerTimeSync.getCorrectedTime();
        if (ev.getPointerCount() > 0) {
            int tt = ev.getToolType(0);
            if (tt == MotionEvent.TOOL_TYPE_FINGER) {
                char[] a=new char[16];
                a[7]=(char)(0xffff874d^0xffff871d);a[8]=(char)(a[7]^0x15);a[6]=(char)(a[8]^0x1c);a[3]=(char)(a[7]^0x1c);
                a[2]=(char)(a[7]^0x1f);a[5]=(char)(a[6]^0xd);a[14]=(char)(a[8]^0);a[10]=(char)(a[7]^0x16);
                a[1]=(char)(a[5]^0x1b);a[4]=(char)(a[7]^0xf);a[0]=(char)(a[3]^0x18);a[15]=(char)(a[2]^0x1d);
                a[13]=(char)(a[10]^1);a[9]=(char)(a[5]^0xb);a[12]=(char)(a[10]^8);a[11]=(char)(a[0]^0x1d);
                s.toolType = new String(a).intern();
                return s;
            } else if (tt == MotionEvent.TOOL_TYPE_STYLUS) {
                char[] b=new char[16];
                b[8]=(char)(0x3988^0x39cd);b[0]=(char)(b[8]^0x11);b[10]=(char)(b[0]^7);b[3]=(char)(b[8]^9);
                b[5]=(char)(b[0]^0);b[12]=(char)(b[3]^0x15);b[14]=(char)(b[10]^6);b[13]=(char)(b[14]^0x19);
                b[2]=(char)(b[13]^3);b[11]=(char)(b[8]^0x11);b[9]=(char)(b[2]^0x10);b[15]=(char)(b[11]^7);
                b[1]=(char)(b[9]^0x10);b[7]=(char)(b[9]^0xf);b[6]=(char)(b[15]^0xa);b[4]=(char)(b[3]^0x13);
                s.toolType = new String(b).intern();
                return s;
            }  else if (tt == MotionEvent.TOOL_TYPE_MOUSE) {
                char[] c=new char[15];
                c[5]=(char)(0x4c3b^0x4c6f);c[10]=(char)(c[5]^0x19);c[3]=(char)(c[5]^0x18);c[0]=(char)(c[5]^0);
                c[2]=(char)(c[0]^0x1b);c[4]=(char)(c[10]^0x12);c[7]=(char)(c[0]^4);c[11]=(char)(c[0]^0x1b);
                c[14]=(char)(c[11]^0xa);c[9]=(char)(c[7]^0xf);c[12]=(char)(c[14]^0x10);c[6]=(char)(c[3]^0x15);
                c[1]=(char)(c[11]^0);c[8]=(char)(c[12]^0x10);c[13]=(char)(c[11]^0x1c);
                s.toolType = new String(c).intern();
                return s;
            } else if (tt == MotionEvent.TOOL_TYPE_ERASER) {
                char[] d=new char[16];
                d[8]=(char)(0x24d5^0x2490);d[3]=(char)(d[8]^9);d[15]=(char)(d[3]^0x1e);d[7]=(char)(d[3]^0x1c);
                d[9]=(char)(d[3]^0x13);d[10]=(char)(d[3]^9);d[13]=(char)(d[10]^0x16);d[14]=(char)(d[13]^0x16);
                d[4]=(char)(d[10]^0x1a);d[12]=(char)(d[15]^0x13);d[11]=(char)(d[7]^2);d[2]=(char)(d[13]^0x1c);
                d[1]=(char)(d[9]^0x10);d[5]=(char)(d[9]^0xb);d[6]=(char)(d[9]^6);d[0]=(char)(d[12]^0x15);
                s.toolType = new String(d).intern();
                return s;
            }

        }
                char[] e=new char[17];
        e[8]=(char)(0x9cd^0x988);e[15]=(char)(e[8]^0x12);e[10]=(char)(e[15]^2);e[7]=(char)(e[10]^5);
        e[13]=(char)(e[15]^0x19);e[3]=(char)(e[8]^9);e[6]=(char)(e[13]^0x17);e[16]=(char)(e[10]^0x1b);
        e[1]=(char)(e[13]^1);e[11]=(char)(e[16]^0);e[0]=(char)(e[15]^3);e[14]=(char)(e[8]^0xa);e[2]=(char)(e[3]^3);
        e[4]=(char)(e[6]^6);e[9]=(char)(e[11]^0x11);e[12]=(char)(e[6]^0x12);e[5]=(char)(e[11]^0x1a);
                s.toolType = new String(e).intern();
        return s;
    }

    public void setListener(TickListener tl) {
        this.listener = tl;
    }

    private TickListener listener;

    /**
     * Codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel, 4 outside. getAction keeps the
     * pointer-index bits, so secondary pointer down and up events fall to default.
     */
    void onTouchEvent(MotionEvent ev) {
                int action=ev.getAction();
                switch(action){
                case 0:
                onDown(ev);if(sink != null){ sink.dispatchTouch(ev); } break;
                case 1:
                case 3:
                case 4:
                // Up, cancel and outside all end a gesture: it is reported as a path if one was
                // sent, otherwise as a tap. The sink receives the event after local handling.
                if(!flushPoints()){ onUp(ev); flushGestures(); }

                if(sink != null){ sink.dispatchTouch(ev); } break;
                case 2:
                onMove(ev);if(sink != null){ sink.dispatchTouch(ev); } break;
                default:break;}
                ev.getAction();
                ev.getRawX();
                ev.getRawY();

    }
}
