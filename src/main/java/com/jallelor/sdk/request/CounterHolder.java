/*
 * Holds three int fields, a double ratio and an AtomicInteger, and reaches them only through the
 * static invoke dispatcher. Each public method packs this, plus any argument, into an Object
 * array. It also passes two ints whose sum picks the field and the action. Results come back boxed
 * and are unboxed by the caller's cast.
 */
package com.jallelor.sdk.request;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class CounterHolder {
    @NotNull
    private final AtomicInteger counter = new AtomicInteger();
    private int primary;
    private int secondary;
    private int countdown;
    private double ratio;

    /**
     * Shared accessor for all operations. The operation is selected by the sum of the
     * second and third arguments; the last argument does not affect the result.
     */
    public static Object invoke(final Object[] args, final int first, final int second, final int third) {
        // args[0] must be a CounterHolder; the write cases (5 and default) also read args[1], so
        // those calls need a two-element array.
        final CounterHolder holder = (CounterHolder) args[0];
        switch (first + second) {
            case 1:
                return holder.secondary;
            case 2:
                return holder.primary;
            case 3:
                return holder.countdown;
            case 4:
                return holder.ratio;
            case 5:
                holder.secondary = ((Number) args[1]).intValue() + 1;
                return null;
            case 6:
                // Post-increment: the caller gets the old primary, so a value of 4 returns 4 and
                // leaves 5 stored.
                return holder.primary++;
            case 7:
                return holder.counter;
            case 8:
                return holder.countdown++;
            // Any sum outside 1 to 8, including the 0 that setRatio passes, ends here and
            // overwrites ratio from args[1].
            default:
                holder.ratio = ((Number) args[1]).doubleValue();
                return null;
        }
    }

    public final void setRatio(final double value) {
        invoke(new Object[] { this, value }, 449080266, -449080266, System.identityHashCode(this));
    }
    
    public final int takeCountdown() {
        // The sum 901608668 + -901608666 = 2 selects case 2, so this returns primary without
        // changing it, the same as getPrimary.
        return (int)this.invoke(new Object[] { this }, 901608668, -901608666, System.identityHashCode(this));
    }
    
    public final int getPrimary() {
        return (int)this.invoke(new Object[] { this }, 1243161721, -1243161719, System.identityHashCode(this));
    }
    
    public final int getSecondary() {
        // The sum 1053469636 + -1053469633 = 3 selects case 3, so this returns countdown, not
        // secondary.
        return (int)this.invoke(new Object[] { this }, 1053469636, -1053469633, System.identityHashCode(this));
    }
    
    @NotNull
    public final AtomicInteger getCounter() {
        return (AtomicInteger)this.invoke(new Object[] { this }, 1151167719, -1151167712, System.identityHashCode(this));
    }
    
    /** Returns the current countdown value and then increments it. */
    public final int getCountdown() {
        return (int)this.invoke(new Object[] { this }, 2079742124, -2079742116, System.identityHashCode(this));
    }
    
    public final double getRatio() {
        // The sum 4 reads ratio, and the cast unboxes the returned Double.
        return (double)this.invoke(new Object[] { this }, 148594412, -148594408, System.identityHashCode(this));
    }
    
    /** Returns the current primary value and then increments it. */
    public final int getCount() {
        return (int)this.invoke(new Object[] { this }, -174205386, 174205392, System.identityHashCode(this));
    }
    
    /** Stores the given value plus one. */
    public final void setSecondary(final int indexSeparator) {
        this.invoke(new Object[] { this, indexSeparator }, 1811050543, -1811050538, indexSeparator);
    }
    
    public CounterHolder() {
        super();
    }
}
