package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 0x7f040037;

        public static final int backgroundColor = 0x7f04004b;

        public static final int cameraBearing = 0x7f04008e;

        public static final int cameraMaxZoomPreference = 0x7f04008f;

        public static final int cameraMinZoomPreference = 0x7f040090;

        public static final int cameraTargetLat = 0x7f040091;

        public static final int cameraTargetLng = 0x7f040092;

        public static final int cameraTilt = 0x7f040093;

        public static final int cameraZoom = 0x7f040094;

        public static final int latLngBoundsNorthEastLatitude = 0x7f0402b3;

        public static final int latLngBoundsNorthEastLongitude = 0x7f0402b4;

        public static final int latLngBoundsSouthWestLatitude = 0x7f0402b5;

        public static final int latLngBoundsSouthWestLongitude = 0x7f0402b6;

        public static final int liteMode = 0x7f040318;

        public static final int mapId = 0x7f04031d;

        public static final int mapType = 0x7f04031e;

        public static final int uiCompass = 0x7f040525;

        public static final int uiMapToolbar = 0x7f040526;

        public static final int uiRotateGestures = 0x7f040527;

        public static final int uiScrollGestures = 0x7f040528;

        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f040529;

        public static final int uiTiltGestures = 0x7f04052a;

        public static final int uiZoomControls = 0x7f04052b;

        public static final int uiZoomGestures = 0x7f04052c;

        public static final int useViewLifecycle = 0x7f040534;

        public static final int zOrderOnTop = 0x7f04055a;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 0x7f09018e;

        public static final int none = 0x7f090266;

        public static final int normal = 0x7f090267;

        public static final int satellite = 0x7f0902a9;

        public static final int terrain = 0x7f090306;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{0x7f040037, 0x7f04004b, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f040318, 0x7f04031d, 0x7f04031e, 0x7f040525, 0x7f040526, 0x7f040527, 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f040534, 0x7f04055a};

        public static final int MapAttrs_ambientEnabled = 0x0000_0000;

        public static final int MapAttrs_backgroundColor = 0x0000_0001;

        public static final int MapAttrs_cameraBearing = 0x0000_0002;

        public static final int MapAttrs_cameraMaxZoomPreference = 0x0000_0003;

        public static final int MapAttrs_cameraMinZoomPreference = 0x0000_0004;

        public static final int MapAttrs_cameraTargetLat = 0x0000_0005;

        public static final int MapAttrs_cameraTargetLng = 0x0000_0006;

        public static final int MapAttrs_cameraTilt = 0x0000_0007;

        public static final int MapAttrs_cameraZoom = 0x0000_0008;

        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x0000_0009;

        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000_000a;

        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000_000b;

        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000_000c;

        public static final int MapAttrs_liteMode = 0x0000_000d;

        public static final int MapAttrs_mapId = 0x0000_000e;

        public static final int MapAttrs_mapType = 0x0000_000f;

        public static final int MapAttrs_uiCompass = 0x0000_0010;

        public static final int MapAttrs_uiMapToolbar = 0x0000_0011;

        public static final int MapAttrs_uiRotateGestures = 0x0000_0012;

        public static final int MapAttrs_uiScrollGestures = 0x0000_0013;

        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x0000_0014;

        public static final int MapAttrs_uiTiltGestures = 0x0000_0015;

        public static final int MapAttrs_uiZoomControls = 0x0000_0016;

        public static final int MapAttrs_uiZoomGestures = 0x0000_0017;

        public static final int MapAttrs_useViewLifecycle = 0x0000_0018;

        public static final int MapAttrs_zOrderOnTop = 0x0000_0019;

        private styleable() {
        }
    }
}
