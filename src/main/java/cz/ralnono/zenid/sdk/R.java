package cz.ralnono.zenid.sdk;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int cameraAudio = 2130968740;
        public static final int cameraAudioBitRate = 2130968741;
        public static final int cameraAudioCodec = 2130968742;
        public static final int cameraAutoFocusMarker = 2130968743;
        public static final int cameraAutoFocusResetDelay = 2130968744;
        public static final int cameraDrawHardwareOverlays = 2130968746;
        public static final int cameraEngine = 2130968747;
        public static final int cameraExperimental = 2130968748;
        public static final int cameraFacing = 2130968749;
        public static final int cameraFilter = 2130968750;
        public static final int cameraFlash = 2130968751;
        public static final int cameraFrameProcessingExecutors = 2130968752;
        public static final int cameraFrameProcessingFormat = 2130968753;
        public static final int cameraFrameProcessingMaxHeight = 2130968754;
        public static final int cameraFrameProcessingMaxWidth = 2130968755;
        public static final int cameraFrameProcessingPoolSize = 2130968756;
        public static final int cameraGestureLongTap = 2130968757;
        public static final int cameraGesturePinch = 2130968758;
        public static final int cameraGestureScrollHorizontal = 2130968759;
        public static final int cameraGestureScrollVertical = 2130968760;
        public static final int cameraGestureTap = 2130968761;
        public static final int cameraGrid = 2130968762;
        public static final int cameraGridColor = 2130968763;
        public static final int cameraHdr = 2130968764;
        public static final int cameraMode = 2130968767;
        public static final int cameraPictureFormat = 2130968768;
        public static final int cameraPictureMetering = 2130968769;
        public static final int cameraPictureSizeAspectRatio = 2130968770;
        public static final int cameraPictureSizeBiggest = 2130968771;
        public static final int cameraPictureSizeMaxArea = 2130968772;
        public static final int cameraPictureSizeMaxHeight = 2130968773;
        public static final int cameraPictureSizeMaxWidth = 2130968774;
        public static final int cameraPictureSizeMinArea = 2130968775;
        public static final int cameraPictureSizeMinHeight = 2130968776;
        public static final int cameraPictureSizeMinWidth = 2130968777;
        public static final int cameraPictureSizeSmallest = 2130968778;
        public static final int cameraPictureSnapshotMetering = 2130968779;
        public static final int cameraPlaySounds = 2130968780;
        public static final int cameraPreview = 2130968781;
        public static final int cameraPreviewFrameRate = 2130968782;
        public static final int cameraPreviewFrameRateExact = 2130968783;
        public static final int cameraRequestPermissions = 2130968784;
        public static final int cameraSnapshotMaxHeight = 2130968785;
        public static final int cameraSnapshotMaxWidth = 2130968786;
        public static final int cameraUseDeviceOrientation = 2130968790;
        public static final int cameraVideoBitRate = 2130968791;
        public static final int cameraVideoCodec = 2130968792;
        public static final int cameraVideoMaxDuration = 2130968793;
        public static final int cameraVideoMaxSize = 2130968794;
        public static final int cameraVideoSizeAspectRatio = 2130968795;
        public static final int cameraVideoSizeBiggest = 2130968796;
        public static final int cameraVideoSizeMaxArea = 2130968797;
        public static final int cameraVideoSizeMaxHeight = 2130968798;
        public static final int cameraVideoSizeMaxWidth = 2130968799;
        public static final int cameraVideoSizeMinArea = 2130968800;
        public static final int cameraVideoSizeMinHeight = 2130968801;
        public static final int cameraVideoSizeMinWidth = 2130968802;
        public static final int cameraVideoSizeSmallest = 2130968803;
        public static final int cameraWhiteBalance = 2130968804;
        public static final int layout_drawOnPictureSnapshot = 2130969382;
        public static final int layout_drawOnPreview = 2130969383;
        public static final int layout_drawOnVideoSnapshot = 2130969384;

        private attr() {
        }
    }

    public static final class id {
        public static final int aac = 2131361833;
        public static final int aacEld = 2131361834;
        public static final int auto = 2131361910;
        public static final int autoFocus = 2131361914;
        public static final int back = 2131361920;
        public static final int camera1 = 2131361959;
        public static final int camera2 = 2131361960;
        public static final int cloudy = 2131361984;
        public static final int daylight = 2131362016;
        public static final int deviceDefault = 2131362028;
        public static final int dng = 2131362040;
        public static final int draw3x3 = 2131362050;
        public static final int draw4x4 = 2131362051;
        public static final int drawPhi = 2131362052;
        public static final int exposureCorrection = 2131362072;
        public static final int filterControl1 = 2131362081;
        public static final int filterControl2 = 2131362082;
        public static final int fluorescent = 2131362098;
        public static final int front = 2131362104;
        public static final int glSurface = 2131362111;
        public static final int gl_surface_view;
        public static final int h263 = 2131362120;
        public static final int h264 = 2131362121;
        public static final int heAac = 2131362123;
        public static final int incandescent = 2131362147;
        public static final int jpeg = 2131362180;
        public static final int mono = 2131362242;
        public static final int none = 2131362287;
        public static final int off = 2131362293;
        public static final int on = 2131362294;
        public static final int picture = 2131362327;
        public static final int stereo = 2131362443;
        public static final int surface = 2131362450;
        public static final int surface_view = 2131362452;
        public static final int surface_view_root = 2131362453;
        public static final int takePicture = 2131362468;
        public static final int takePictureSnapshot = 2131362469;
        public static final int texture = 2131362488;
        public static final int texture_view = 2131362489;
        public static final int torch = 2131362501;
        public static final int video = 2131362546;
        public static final int zenId_core_cameraView;
        public static final int zenId_core_customSurfaceView;
        public static final int zoom = 2131362575;

        static {
            gl_surface_view = 2131362112;
            zenId_core_cameraView = 2131362573;
            zenId_core_customSurfaceView = 2131362574;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int base_view;
        public static final int cameraview_gl_view;
        public static final int cameraview_surface_view = 2131558448;
        public static final int cameraview_texture_view = 2131558449;

        static {
            base_view = 2131558442;
            cameraview_gl_view = 2131558446;
        }

        private layout() {
        }
    }

    public static final class styleable {
        public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 0;
        public static final int CameraView_Layout_layout_drawOnPreview = 1;
        public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 2;
        public static final int CameraView_cameraAudio;
        public static final int CameraView_cameraAudioBitRate;
        public static final int CameraView_cameraAudioCodec;
        public static final int CameraView_cameraAutoFocusMarker = 3;
        public static final int CameraView_cameraAutoFocusResetDelay;
        public static final int CameraView_cameraDrawHardwareOverlays = 5;
        public static final int CameraView_cameraEngine = 6;
        public static final int CameraView_cameraExperimental = 7;
        public static final int CameraView_cameraFacing;
        public static final int CameraView_cameraFilter = 9;
        public static final int CameraView_cameraFlash;
        public static final int CameraView_cameraFrameProcessingExecutors;
        public static final int CameraView_cameraFrameProcessingFormat;
        public static final int CameraView_cameraFrameProcessingMaxHeight;
        public static final int CameraView_cameraFrameProcessingMaxWidth;
        public static final int CameraView_cameraFrameProcessingPoolSize;
        public static final int CameraView_cameraGestureLongTap = 16;
        public static final int CameraView_cameraGesturePinch = 17;
        public static final int CameraView_cameraGestureScrollHorizontal = 18;
        public static final int CameraView_cameraGestureScrollVertical = 19;
        public static final int CameraView_cameraGestureTap = 20;
        public static final int CameraView_cameraGrid = 21;
        public static final int CameraView_cameraGridColor = 22;
        public static final int CameraView_cameraHdr;
        public static final int CameraView_cameraMode;
        public static final int CameraView_cameraPictureFormat;
        public static final int CameraView_cameraPictureMetering;
        public static final int CameraView_cameraPictureSizeAspectRatio;
        public static final int CameraView_cameraPictureSizeBiggest;
        public static final int CameraView_cameraPictureSizeMaxArea;
        public static final int CameraView_cameraPictureSizeMaxHeight;
        public static final int CameraView_cameraPictureSizeMaxWidth;
        public static final int CameraView_cameraPictureSizeMinArea;
        public static final int CameraView_cameraPictureSizeMinHeight;
        public static final int CameraView_cameraPictureSizeMinWidth;
        public static final int CameraView_cameraPictureSizeSmallest;
        public static final int CameraView_cameraPictureSnapshotMetering = 36;
        public static final int CameraView_cameraPlaySounds;
        public static final int CameraView_cameraPreview;
        public static final int CameraView_cameraPreviewFrameRate;
        public static final int CameraView_cameraPreviewFrameRateExact;
        public static final int CameraView_cameraRequestPermissions;
        public static final int CameraView_cameraSnapshotMaxHeight = 42;
        public static final int CameraView_cameraSnapshotMaxWidth = 43;
        public static final int CameraView_cameraUseDeviceOrientation;
        public static final int CameraView_cameraVideoBitRate;
        public static final int CameraView_cameraVideoCodec;
        public static final int CameraView_cameraVideoMaxDuration;
        public static final int CameraView_cameraVideoMaxSize;
        public static final int CameraView_cameraVideoSizeAspectRatio;
        public static final int CameraView_cameraVideoSizeBiggest;
        public static final int CameraView_cameraVideoSizeMaxArea;
        public static final int CameraView_cameraVideoSizeMaxHeight;
        public static final int CameraView_cameraVideoSizeMaxWidth;
        public static final int CameraView_cameraVideoSizeMinArea;
        public static final int CameraView_cameraVideoSizeMinHeight;
        public static final int CameraView_cameraVideoSizeMinWidth;
        public static final int CameraView_cameraVideoSizeSmallest;
        public static final int CameraView_cameraWhiteBalance;
        public static final int[] CameraView;
        public static final int[] CameraView_Layout;

        static {
            CameraView_cameraAudio = 0;
            CameraView_cameraAudioBitRate = 1;
            CameraView_cameraAudioCodec = 2;
            CameraView_cameraAutoFocusResetDelay = 4;
            CameraView_cameraFacing = 8;
            CameraView_cameraFlash = 10;
            CameraView_cameraFrameProcessingExecutors = 11;
            CameraView_cameraFrameProcessingFormat = 12;
            CameraView_cameraFrameProcessingMaxHeight = 13;
            CameraView_cameraFrameProcessingMaxWidth = 14;
            CameraView_cameraFrameProcessingPoolSize = 15;
            CameraView_cameraHdr = 23;
            CameraView_cameraMode = 24;
            CameraView_cameraPictureFormat = 25;
            CameraView_cameraPictureMetering = 26;
            CameraView_cameraPictureSizeAspectRatio = 27;
            CameraView_cameraPictureSizeBiggest = 28;
            CameraView_cameraPictureSizeMaxArea = 29;
            CameraView_cameraPictureSizeMaxHeight = 30;
            CameraView_cameraPictureSizeMaxWidth = 31;
            CameraView_cameraPictureSizeMinArea = 32;
            CameraView_cameraPictureSizeMinHeight = 33;
            CameraView_cameraPictureSizeMinWidth = 34;
            CameraView_cameraPictureSizeSmallest = 35;
            CameraView_cameraPlaySounds = 37;
            CameraView_cameraPreview = 38;
            CameraView_cameraPreviewFrameRate = 39;
            CameraView_cameraPreviewFrameRateExact = 40;
            CameraView_cameraRequestPermissions = 41;
            CameraView_cameraUseDeviceOrientation = 44;
            CameraView_cameraVideoBitRate = 45;
            CameraView_cameraVideoCodec = 46;
            CameraView_cameraVideoMaxDuration = 47;
            CameraView_cameraVideoMaxSize = 48;
            CameraView_cameraVideoSizeAspectRatio = 49;
            CameraView_cameraVideoSizeBiggest = 50;
            CameraView_cameraVideoSizeMaxArea = 51;
            CameraView_cameraVideoSizeMaxHeight = 52;
            CameraView_cameraVideoSizeMaxWidth = 53;
            CameraView_cameraVideoSizeMinArea = 54;
            CameraView_cameraVideoSizeMinHeight = 55;
            CameraView_cameraVideoSizeMinWidth = 56;
            CameraView_cameraVideoSizeSmallest = 57;
            CameraView_cameraWhiteBalance = 58;
            CameraView = new int[]{R.attr.cameraAudio, R.attr.cameraAudioBitRate, R.attr.cameraAudioCodec, R.attr.cameraAutoFocusMarker, R.attr.cameraAutoFocusResetDelay, R.attr.cameraDrawHardwareOverlays, R.attr.cameraEngine, R.attr.cameraExperimental, R.attr.cameraFacing, R.attr.cameraFilter, R.attr.cameraFlash, R.attr.cameraFrameProcessingExecutors, R.attr.cameraFrameProcessingFormat, R.attr.cameraFrameProcessingMaxHeight, R.attr.cameraFrameProcessingMaxWidth, R.attr.cameraFrameProcessingPoolSize, R.attr.cameraGestureLongTap, R.attr.cameraGesturePinch, R.attr.cameraGestureScrollHorizontal, R.attr.cameraGestureScrollVertical, R.attr.cameraGestureTap, R.attr.cameraGrid, R.attr.cameraGridColor, R.attr.cameraHdr, R.attr.cameraMode, R.attr.cameraPictureFormat, R.attr.cameraPictureMetering, R.attr.cameraPictureSizeAspectRatio, R.attr.cameraPictureSizeBiggest, R.attr.cameraPictureSizeMaxArea, R.attr.cameraPictureSizeMaxHeight, R.attr.cameraPictureSizeMaxWidth, R.attr.cameraPictureSizeMinArea, R.attr.cameraPictureSizeMinHeight, R.attr.cameraPictureSizeMinWidth, R.attr.cameraPictureSizeSmallest, R.attr.cameraPictureSnapshotMetering, R.attr.cameraPlaySounds, R.attr.cameraPreview, R.attr.cameraPreviewFrameRate, R.attr.cameraPreviewFrameRateExact, R.attr.cameraRequestPermissions, R.attr.cameraSnapshotMaxHeight, R.attr.cameraSnapshotMaxWidth, R.attr.cameraUseDeviceOrientation, R.attr.cameraVideoBitRate, R.attr.cameraVideoCodec, R.attr.cameraVideoMaxDuration, R.attr.cameraVideoMaxSize, R.attr.cameraVideoSizeAspectRatio, R.attr.cameraVideoSizeBiggest, R.attr.cameraVideoSizeMaxArea, R.attr.cameraVideoSizeMaxHeight, R.attr.cameraVideoSizeMaxWidth, R.attr.cameraVideoSizeMinArea, R.attr.cameraVideoSizeMinHeight, R.attr.cameraVideoSizeMinWidth, R.attr.cameraVideoSizeSmallest, R.attr.cameraWhiteBalance};
            CameraView_Layout = new int[]{R.attr.layout_drawOnPictureSnapshot, R.attr.layout_drawOnPreview, R.attr.layout_drawOnVideoSnapshot};
        }

        private styleable() {
        }
    }
}
