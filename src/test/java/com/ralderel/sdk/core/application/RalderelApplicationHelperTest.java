package com.ralderel.sdk.core.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalderelApplicationHelperTest {

    @Test
    public void configurationChangesReachTheOrientationListenersOncePerChange() {
        RalderelApplicationHelper.initialize(RuntimeEnvironment.getApplication());
        List<EDeviceOrientation> heard = new ArrayList<>();
        ApplicationProviderUtil.getOrientationProvider().addListener(heard::add);

        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        RalderelApplicationHelper.handleConfigurationChange(landscape);
        RalderelApplicationHelper.handleConfigurationChange(landscape);
        Configuration portrait = new Configuration();
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        RalderelApplicationHelper.handleConfigurationChange(portrait);

        assertEquals(List.of(EDeviceOrientation.LANDSCAPE, EDeviceOrientation.PORTRAIT), heard);
        RalderelApplicationHelper.shutdown();
    }
}
