package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Called on each tick with the time still remaining.
 */
@Injectable
public interface TickListener {
    void onTick(long timeRemaining);
}
