package com.ralderel.sdk.core.internal.driver.exception;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FileUploadService extends Service {

    private List<Uri> pendingUris;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        pendingUris = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        pendingUris = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        intent.getData();
        pendingUris.add(intent.getData());
        return START_STICKY;
    }
}
