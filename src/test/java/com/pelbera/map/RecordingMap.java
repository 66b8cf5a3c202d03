/*
 * Builds a GoogleMap whose delegate is a proxy routed to invoke, so the map calls made by the code
 * under test fill pins and mapType. The constructor first hands the icon and camera factories
 * delegates that echo their argument, then wraps this handler in the map. Each addMarker gets a
 * Pin whose own proxy keeps the marker's tag and position, and tapInfoWindow replays a click
 * through the listener the code registered. Any call not handled goes to answer.
 */
package com.pelbera.map;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The GoogleMap that SupportMapFragment.getMapAsync would hand to the map fragment (under
 * Robolectric it never answers): a real GoogleMap over a delegate that records the markers the
 * code places, their moves and tags, and can tap a marker's info window. The marker icon and camera
 * factories get delegates that hand back what they were given (the icon is its drawable id).
 */
final class RecordingMap implements InvocationHandler {

    /**
     * Built once in the constructor over a proxy of IGoogleMapDelegate, so every call on it from
     * then on reaches invoke.
     */
    final GoogleMap map;
    /** The markers on the map, by title, with what the code gave each. */
    final Map<String, Pin> pins = new LinkedHashMap<>();
    /**
     * Echoed back by getMapType; it stays 0 until the code calls setMapType.
     */
    int mapType;
    /**
     * The listener object passed to setOnInfoWindowClickListener and the method tapInfoWindow
     * calls on it; both are null until that call.
     */
    private Object infoWindowListener;
    private Method infoWindowClick;

    /** One placed marker. */
    static final class Pin implements InvocationHandler {
        final MarkerOptions options;
        LatLng position;
        IObjectWrapper tag;
        Object delegate;

        Pin(MarkerOptions options) {
            this.options = options;
            this.position = options.getPosition();
        }

        int icon() {
            // The icon factory's delegate wrapped its argument, so unwrapping what the
            // descriptor's zza() returns gives back the integer the code passed to the factory.
            return (Integer) ObjectWrapper.unwrap(options.getIcon().zza());
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) {
            // Any one-argument call carrying an IObjectWrapper is taken as setting the tag, and
            // one carrying a LatLng as moving the marker, whatever the method is called.
            if (args != null && args.length == 1 && args[0] instanceof IObjectWrapper) tag = (IObjectWrapper) args[0];
            if (args != null && args.length == 1 && args[0] instanceof LatLng) position = (LatLng) args[0];
            // Getters are told apart only by return type: every IObjectWrapper getter returns the
            // last tag, and every LatLng getter returns the position, which starts at the options'
            // position.
            if (m.getReturnType() == IObjectWrapper.class) return tag;
            if (m.getReturnType() == LatLng.class) return position;
            return answer(proxy, m, args);
        }
    }

    RecordingMap() throws Exception {
        for (Class<?> factory : new Class<?>[]{BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
            for (Method init : factory.getMethods()) {
                // Only static one-parameter methods taking an interface are called; these are the
                // hooks that give each factory its delegate.
                if (Modifier.isStatic(init.getModifiers()) && init.getParameterCount() == 1 && init.getParameterTypes()[0].isInterface()) {
                    // The delegate answers every IObjectWrapper-returning call by wrapping its
                    // first argument, or null when there is none. An icon made from resource 7
                    // therefore unwraps back to 7.
                    init.invoke(null, proxy(init.getParameterTypes()[0], (p, m, a) -> m.getReturnType() == IObjectWrapper.class
                            ? ObjectWrapper.wrap(a == null ? null : a[0]) : answer(p, m, a)));
                }
            }
        }
        map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this));
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        switch (m.getName()) {
            case "addMarker":
                // Each marker gets its own proxy of the delegate type addMarker returns, backed by
                // its Pin. Pins are keyed by title, so a second marker with the same title
                // replaces the first.
                Pin pin = new Pin((MarkerOptions) args[0]);
                pin.delegate = proxy(m.getReturnType(), pin);
                pins.put(pin.options.getTitle(), pin);
                return pin.delegate;
            case "clear":
                pins.clear();
                return null;
            case "setMapType":
                // Unboxed straight from the single int argument.
                mapType = (Integer) args[0];
                return null;
            case "getMapType":
                return mapType;
            case "setOnInfoWindowClickListener":
                infoWindowListener = args[0];
                // Takes the first declared method of the listener's parameter type, so this
                // assumes that interface declares exactly one.
                infoWindowClick = m.getParameterTypes()[0].getDeclaredMethods()[0];
                return null;
            default:
                return answer(proxy, m, args);
        }
    }

    /** Taps the info window of the marker with this title, as the map does. */
    void tapInfoWindow(String title) throws Exception {
        // Needs setOnInfoWindowClickListener to have been called and a pin with this title;
        // otherwise this throws NullPointerException. The argument is the same marker delegate
        // that addMarker returned.
        infoWindowClick.invoke(infoWindowListener, pins.get(title).delegate);
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        // Implements only the given interface and uses this class's class loader.
        return Proxy.newProxyInstance(RecordingMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** What a call that records nothing returns: nothing, zero, or a delegate that records nothing. */
    private static Object answer(Object proxy, Method m, Object[] args) {
        Class<?> type = m.getReturnType();
        // Identity equality and identity hash, so a proxy equals only itself.
        if (m.getName().equals("equals")) return proxy == args[0];
        if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        // An interface result gets another proxy that answers the same way, so chained calls on
        // returned delegates do nothing rather than fail. IObjectWrapper, void, String and other
        // class results come back null.
        if (type.isInterface() && type != IObjectWrapper.class) return proxy(type, RecordingMap::answer);
        return null;
    }
}
