// Stand-in for the Firebase Realtime Database SDK (not served): turns app values into the stored plain values
// and back. Objects are stored as their public getters (getX/isX give "x": the leading capitals are lower-cased,
// so getgDesc gives "gDesc" and getPushID "pushID") and public fields; integral numbers as Long, others as Double;
// Lists as objects keyed "0".."n-1"; nulls are left out. Reading fills a new instance (no-argument constructor)
// through setX methods or public fields, turning numbers into the type asked for; other stored keys are skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Mapper {
    /** Key order of the real database: integer keys first, by value; then the rest, as strings. */
    static final Comparator<String> KEYS = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            boolean x = a.matches("0|[1-9][0-9]{0,8}"), y = b.matches("0|[1-9][0-9]{0,8}");
            return x && y ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b)) : x != y ? (x ? -1 : 1) : a.compareTo(b);
        }
    };

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Float || value instanceof Number) {
            return value instanceof Float ? (Object) ((Float) value).doubleValue() : (Object) ((Number) value).longValue();
        }
        Map<String, Object> properties = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys that are not Strings are stored as their String.valueOf text here; the real
                // SDK refuses to store a Map with non-String keys.
                properties.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                properties.put(String.valueOf(properties.size()), item);
            }
        } else {
            try {
                for (Method m : value.getClass().getMethods()) {
                    String name = m.getName();
                    if (m.getParameterTypes().length == 0 && !Modifier.isStatic(m.getModifiers()) && !name.equals("getClass")
                            && (name.startsWith("get") && name.length() > 3 || name.startsWith("is") && name.length() > 2)) {
                        properties.put(propertyName(name), m.invoke(value));
                    }
                }
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        properties.put(f.getName(), f.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot store " + value.getClass(), e);
            }
        }
        TreeMap<String, Object> plain = new TreeMap<>(KEYS);
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            Object v = toPlain(e.getValue());
            if (v != null) {
                plain.put(e.getKey(), v);
            }
        }
        return plain.isEmpty() ? null : plain;
    }

    @SuppressWarnings("unchecked")
    static <T> T toJava(Object value, Class<T> type) {
        Object out = value;
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            if (!type.isAssignableFrom(HashMap.class) && !type.isAssignableFrom(ArrayList.class)) {
                return toBean(map, type);
            }
            List<Object> list = new ArrayList<>();
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Object v = toJava(e.getValue(), Object.class);
                copy.put(e.getKey(), v);
                list.add(e.getKey().equals(String.valueOf(list.size())) ? v : null);
            }
            out = !list.contains(null) && type.isAssignableFrom(ArrayList.class) ? list : copy;
        } else if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                // A stored number outside the int range wraps silently through intValue() here,
                // while the real SDK throws on a value that does not fit 32 bits.
                out = n.intValue();
            } else if (type == long.class || type == Long.class) {
                out = n.longValue();
            } else if (type == double.class || type == Double.class) {
                out = n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                out = n.floatValue();
            }
        }
        return out == null || type.isPrimitive() ? (T) out : type.cast(out);
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Method setter = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().startsWith("set") && m.getParameterTypes().length == 1 && propertyName(m.getName()).equals(e.getKey())) {
                        setter = m;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, toJava(e.getValue(), setter.getParameterTypes()[0]));
                } else {
                    for (Field f : type.getFields()) {
                        if (f.getName().equals(e.getKey()) && !Modifier.isStatic(f.getModifiers())) {
                            f.set(bean, toJava(e.getValue(), f.getType()));
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + type, e);
        }
    }

    private static String propertyName(String methodName) {
        char[] chars = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
