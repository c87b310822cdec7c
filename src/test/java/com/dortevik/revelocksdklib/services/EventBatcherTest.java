package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dortevik.revelocksdklib.models.MotionPayload;
import com.dortevik.revelocksdklib.models.SensorPayload;
import com.dortevik.revelocksdklib.models.TouchPathEvent;
import com.dortevik.revelocksdklib.models.ValueArray;
import com.dortevik.revelocksdklib.utils.di.DependencyGraph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class EventBatcherTest {
    private EventBatcher batcher;

    @After
    public void tearDown() {
        batcher.clear();
    }

    @Test
    public void payloadsOfOneSectionGoOutAsOneEntryWithAllRows() {
        DependencyGraph.Injector injector = DependencyGraph.newInjector();
        injector.bind(Context.class, RuntimeEnvironment.getApplication());
        batcher = (EventBatcher) injector.getInstance(EventBatcher.class);
        batcher.clear();

        MotionPayload first = new MotionPayload();
        first.addMotion(1000L, 0.1f, 0.2f, 0.3f, "s");
        MotionPayload second = new MotionPayload();
        second.addMotion(2000L, 0.4f, 0.5f, 0.6f, "s");
        TouchPathEvent swipe = new TouchPathEvent();
        swipe.put(3000L, new ValueArray());

        batcher.enqueue(first);
        batcher.enqueue(second);
        batcher.enqueue(swipe);

        assertEquals(2, batcher.getPendingEvents().size());
        SensorPayload motion = (SensorPayload) batcher.getPendingEvents().get(first.getName());
        assertEquals(2, motion.getRecords().size());
    }
}
