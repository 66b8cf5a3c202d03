// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// turns the app's values and model beans into stored values and back.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored values are null, String, Boolean, Long, Double, ArrayList and HashMap. A bean is stored
 * as a map of its getter properties (getX / isX give "x" with its leading capitals lower-cased, so
 * getDocument_Id gives "document_Id") and public fields; it is read back through the setters and
 * public fields of the same names.
 */
final class ValueMapper {

    private ValueMapper() {
    }

    /** Converts a value the app passes in to its stored form. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double) {
            return value;
        } else if (value instanceof Number) {
            // Every Number other than Double and Float becomes a Long here, so a fraction is cut
            // off (a BigDecimal of 1.5 is stored as 1), whereas the library accepts only int,
            // long, float and double and throws for other number types.
            return value instanceof Float ? (Object) ((Float) value).doubleValue() : (Object) ((Number) value).longValue();
        } else if (value instanceof Map) {
            // Keys of any type become strings through String.valueOf here, whereas the library
            // throws for a map whose keys are not strings.
            HashMap<String, Object> map = new HashMap<>();
            ((Map<?, ?>) value).forEach((key, element) -> map.put(String.valueOf(key), encode(element)));
            return map;
        } else if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            ((Collection<?>) value).forEach(element -> list.add(encode(element)));
            return list;
        }
        // Annotations such as @Exclude, @PropertyName and @DocumentId are not read here, so every
        // getter and public field is stored under its plain derived name.
        HashMap<String, Object> bean = new HashMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                Class<?> type = method.getReturnType();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && (type == boolean.class || type == Boolean.class) ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && method.getParameterCount() == 0 && type != void.class
                        && !method.isBridge() && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    bean.put(property(name.substring(prefix)), encode(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    bean.putIfAbsent(field.getName(), encode(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + value.getClass().getName(), e);
        }
        return bean;
    }

    /**
     * Converts a stored value to the given type: a bean class, a List / Map (with its element
     * type), int / long / double, String, Boolean or Object.
     */
    @SuppressWarnings("unchecked")
    static Object decode(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType()
                : type instanceof Class ? type : Object.class);
        Type[] elementTypes = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()
                : new Type[]{Object.class, Object.class};
        if (value == null || raw == Object.class) {
            return copy(value);
        } else if (value instanceof Number && (raw == Integer.class || raw == int.class)) {
            // A stored long outside the int range wraps here (2147483648 gives -2147483648),
            // whereas the library throws for a value outside the 32-bit range.
            return ((Number) value).intValue();
        } else if (value instanceof Number && (raw == Long.class || raw == long.class)) {
            return ((Number) value).longValue();
        } else if (value instanceof Number && (raw == Double.class || raw == double.class)) {
            // A float target has no case here and reaches the exception below, whereas the library
            // converts a stored number to float.
            return ((Number) value).doubleValue();
        } else if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = raw.isInterface() ? new HashMap<>() : (Map<String, Object>) newInstance(raw);
            ((Map<String, Object>) value).forEach((key, element) -> map.put(key, decode(element, elementTypes[1])));
            return map;
        } else if (value instanceof List && Collection.class.isAssignableFrom(raw)) {
            Collection<Object> list = raw.isInterface() ? new ArrayList<>() : (Collection<Object>) newInstance(raw);
            ((List<?>) value).forEach(element -> list.add(decode(element, elementTypes[0])));
            return list;
        } else if (value instanceof Map && !raw.isPrimitive() && !raw.getName().startsWith("java.")) {
            return toBean((Map<String, Object>) value, raw);
        } else if (raw.isInstance(value) || raw == boolean.class && value instanceof Boolean) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert a value of type "
                + value.getClass().getName() + " to " + raw.getName());
    }

    /** Fills a new instance of the class through the setter or public field of each stored field. */
    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean = newInstance(type);
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().startsWith("set") && method.getParameterCount() == 1 && !method.isBridge()
                            && property(method.getName().substring(3)).equals(entry.getKey())) {
                        setter = method;
                    }
                }
                Field field = setter != null ? null : publicField(type, entry.getKey());
                Type target = setter != null ? setter.getGenericParameterTypes()[0] : field != null ? field.getGenericType() : null;
                Object converted = target == null ? null : decode(entry.getValue(), target);
                if (converted == null && (target == null || target instanceof Class && ((Class<?>) target).isPrimitive())) {
                    continue; // no such property, or a missing value for a primitive
                } else if (setter != null) {
                    setter.invoke(bean, converted);
                } else {
                    field.set(bean, converted);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        return bean;
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor", e);
        }
    }

    private static String property(String accessorSuffix) {
        char[] chars = accessorSuffix.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** Deep-copies a stored value, so that callers never share the store's maps and lists. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            ((Map<?, ?>) value).forEach((key, element) -> map.put((String) key, copy(element)));
            return map;
        } else if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            ((List<?>) value).forEach(element -> list.add(copy(element)));
            return list;
        }
        return value;
    }

    /** Orders two stored values: null, then booleans, numbers, strings, then other values by kind only. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        // All lists and maps share rank 4 and so compare as equal here, whereas the library orders
        // arrays element by element and maps by their keys and values.
        if (rankA != rankB || rankA == 0 || rankA > 3) {
            return Integer.compare(rankA, rankB);
        } else if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    /** Tells whether two stored values are equal (numbers by value, so 2 equals 2.0). */
    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : a == null ? b == null : a.equals(b);
    }
}
