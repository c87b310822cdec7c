package cz.ralnono.zenid.sdk.selfie;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int face_detection_front_anchors = 2131886085;
        public static final int face_detection_front_tflite = 2131886086;
        public static final int face_landmark_landmarks = 2131886087;
        public static final int face_landmark_tflite = 2131886088;
        public static final int face_segmentation_tflite = 2131886089;
        public static final int smile_detector_svm = 2131886106;

        private raw() {
        }
    }
}
