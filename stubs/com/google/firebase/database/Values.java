/*
 * Part of the stand-in for the Firebase Realtime Database client (com.google.firebase.database),
 * which no registry here serves; a replacement written for this project. It turns what the app
 * writes (beans, maps, strings, numbers, booleans) into tree nodes and tree nodes back into plain
 * values or into the class the app asks for, as the real client's class mapper does: a bean is
 * written through its public getters and read back through its no-argument constructor and
 * setters; a property's name is the getter's/setter's name without "get", "is" or "set", with the
 * leading capitals lower-cased (getDbKey and setDbKey are "dbKey").
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    /**
     * The database's key order: keys that are 32-bit integers first, by value, then the others
     * by their characters.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer indexA = index(a);
        Integer indexB = index(b);
        if (indexA != null && indexB != null) {
            return indexA.compareTo(indexB);
        }
        if (indexA != null) {
            return -1;
        }
        if (indexB != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private Values() {
    }

    private static Integer index(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    // ---- writing ----

    /**
     * The tree node for a value written by the app; null (and a map or bean with nothing in it)
     * is no data.
     */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(node, (String) entry.getKey(), entry.getValue());
            }
        } else {
            writeBean(node, value);
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        Object child = toNode(value);
        if (child != null) {
            node.put(key, child);
        }
    }

    private static void writeBean(TreeMap<String, Object> node, Object bean) {
        try {
            for (Method method : bean.getClass().getMethods()) {
                if (isGetter(method)) {
                    putChild(node, propertyName(method.getName()), method.invoke(bean));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseException("Failed to write " + bean.getClass().getName() + ": " + e);
        }
    }

    private static boolean isGetter(Method method) {
        String name = method.getName();
        return !Modifier.isStatic(method.getModifiers())
                && method.getParameterTypes().length == 0
                && method.getReturnType() != void.class
                && method.getDeclaringClass() != Object.class
                && ((name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2));
    }

    private static boolean isSetter(Method method) {
        return !Modifier.isStatic(method.getModifiers())
                && method.getParameterTypes().length == 1
                && method.getReturnType() == void.class
                && method.getName().startsWith("set") && method.getName().length() > 3;
    }

    private static String propertyName(String methodName) {
        int prefix = methodName.startsWith("is") ? 2 : 3;
        char[] chars = methodName.substring(prefix).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // ---- reading ----

    /**
     * A node as plain Java values: HashMap, ArrayList (when the keys are list indexes), String,
     * Long, Double, Boolean.
     */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        if (isList(map)) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                int index = index((String) entry.getKey());
                while (list.size() < index) {
                    list.add(null);
                }
                list.add(toPlain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return plain;
    }

    /**
     * Keys that are all non-negative integers, at least half of the indexes up to the largest
     * one in use, make a list (as the real client decides).
     */
    private static boolean isList(Map<?, ?> map) {
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = index((String) key);
            if (index == null || index < 0) {
                return false;
            }
            max = Math.max(max, index);
        }
        return max < 2 * map.size();
    }

    static Object convert(Object node, Class<?> cls) {
        if (node == null) {
            return null;
        }
        if (cls == String.class && node instanceof String
                || (cls == Boolean.class || cls == boolean.class) && node instanceof Boolean) {
            return node;
        }
        if (node instanceof Number) {
            Number number = (Number) node;
            if (cls == Long.class || cls == long.class) {
                return number.longValue();
            }
            if (cls == Double.class || cls == double.class) {
                return number.doubleValue();
            }
            if ((cls == Integer.class || cls == int.class)
                    && number.doubleValue() >= Integer.MIN_VALUE && number.doubleValue() <= Integer.MAX_VALUE) {
                return number.intValue();
            }
        }
        if (node instanceof Map && !cls.isPrimitive() && !cls.isInterface() && !Number.class.isAssignableFrom(cls)
                && cls != String.class && cls != Boolean.class) {
            return readBean((Map<?, ?>) node, cls);
        }
        throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + cls.getName());
    }

    /**
     * A bean made through its no-argument constructor; each child goes through the setter of the
     * same property name. Children without one are skipped.
     */
    private static Object readBean(Map<?, ?> node, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + cls.getName() + ": " + e);
        }
        try {
            for (Map.Entry<?, ?> entry : node.entrySet()) {
                String property = (String) entry.getKey();
                Method setter = null;
                for (Method method : cls.getMethods()) {
                    if (isSetter(method) && propertyName(method.getName()).equals(property)) {
                        setter = method;
                        break;
                    }
                }
                // A child without a setter is skipped, as the real client does.
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseException("Failed to read " + cls.getName() + ": " + e);
        }
        return bean;
    }
}
