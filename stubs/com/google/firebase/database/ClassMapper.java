/*
 * Part of the Firebase Realtime Database stand-in (not served by any registry here): turns Java and
 * Kotlin objects into tree values and back. Numbers are stored as Long (whole types) or Double;
 * lists as nodes keyed "0".."n-1"; enums by name; other objects through their public getters and
 * fields (and setters, or the field, when read back), named by @PropertyName and skipped by
 * @Exclude on the getter, setter or field. Reading needs a no-argument constructor (a Kotlin class
 * whose parameters all have defaults has one); keys with no property are ignored.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {

    private static final Map<Class<?>, Map<String, Property>> BEANS = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    // ---- writing ----

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // A Character is stored as a one-letter String here, where Firebase rejects Characters and
        // asks for Strings.
        if (value instanceof Character) return value.toString();
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        // Short and Byte are widened to Long and stored here, unlike Firebase, which rejects both
        // types when serializing.
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            throw new DatabaseException("Numbers of type " + value.getClass().getSimpleName() + " are not supported");
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> node = new TreeMap<>(Repo.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(node, (String) entry.getKey(), serialize(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) put(node, String.valueOf(index++), serialize(item));
        } else if (value.getClass().isArray()) {
            throw new DatabaseException("Arrays are not supported, use Lists instead");
        } else {
            for (Property property : properties(value.getClass()).values()) {
                if (property.canGet()) put(node, property.name, serialize(property.get(value)));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) node.put(key, value);
    }

    // ---- reading ----

    /** Tree value as plain Java: nodes become HashMaps, or ArrayLists when keyed like an array. */
    static Object toPlain(Object value) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> node = (Map<?, ?>) value;
        int max = -1;
        boolean arrayLike = true;
        for (Object key : node.keySet()) {
            Integer index = Repo.intKey((String) key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (arrayLike && max + 1 < 2 * node.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(node.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : node.entrySet()) map.put((String) entry.getKey(), toPlain(entry.getValue()));
        return map;
    }

    static Object deserialize(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toPlain(value);
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw cannotConvert(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw cannotConvert(value, raw);
        }
        if (isNumeric(raw)) return number(value, raw);
        if (raw.isEnum()) {
            if (!(value instanceof String)) throw cannotConvert(value, raw);
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new DatabaseException("No constant " + value + " in " + raw.getName());
        }
        if (!(value instanceof Map)) throw cannotConvert(value, raw);
        Map<?, ?> node = (Map<?, ?>) value;
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            @SuppressWarnings("unchecked") Map<String, Object> map = raw.isInterface()
                    ? new HashMap<>() : (Map<String, Object>) instantiate(raw);
            for (Map.Entry<?, ?> entry : node.entrySet()) {
                map.put((String) entry.getKey(), deserialize(entry.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 0);
            Object plain = toPlain(value);
            Collection<?> items = plain instanceof List ? (List<?>) plain : ((Map<?, ?>) plain).values();
            @SuppressWarnings("unchecked") Collection<Object> collection = raw.isInterface()
                    ? new ArrayList<>() : (Collection<Object>) instantiate(raw);
            for (Object item : items) collection.add(deserialize(serialize(item), itemType));
            return collection;
        }
        Object bean = instantiate(raw);
        Map<String, Property> properties = properties(raw);
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            Property property = properties.get((String) entry.getKey());
            // A stored key with no matching property is skipped silently here, where Firebase logs
            // a warning for it unless the class is annotated @IgnoreExtraProperties.
            if (property == null || !property.canSet()) continue;
            Object converted = deserialize(entry.getValue(), property.type());
            if (converted != null || !rawClass(property.type()).isPrimitive()) property.set(bean, converted);
        }
        return bean;
    }

    private static boolean isNumeric(Class<?> c) {
        return c == Integer.class || c == int.class || c == Long.class || c == long.class || c == Double.class
                || c == double.class || c == Float.class || c == float.class || c == Short.class || c == short.class
                || c == Byte.class || c == byte.class || c == Number.class;
    }

    private static Object number(Object value, Class<?> target) {
        if (!(value instanceof Number)) throw cannotConvert(value, target);
        Number number = (Number) value;
        if (target == Double.class || target == double.class || target == Number.class) {
            return target == Number.class ? number : (Object) number.doubleValue();
        }
        if (target == Float.class || target == float.class) return number.floatValue();
        // A Double with a fraction read into a whole type throws here, and an out-of-range value
        // silently wraps through longValue, intValue, shortValue or byteValue. Firebase instead
        // truncates the fraction and throws when the value lies outside the 32-bit range of an
        // int.
        if (value instanceof Double && number.doubleValue() != Math.rint(number.doubleValue())) {
            throw cannotConvert(value, target);
        }
        if (target == Long.class || target == long.class) return number.longValue();
        if (target == Integer.class || target == int.class) return number.intValue();
        if (target == Short.class || target == short.class) return number.shortValue();
        return number.byteValue();
    }

    private static DatabaseException cannotConvert(Object value, Class<?> target) {
        return new DatabaseException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + target.getName());
    }

    private static Object instantiate(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof GenericArrayType) return Object[].class;
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof WildcardType) return typeArgument(((WildcardType) type).getUpperBounds()[0], index);
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }

    // ---- properties of a class ----

    private static Map<String, Property> properties(Class<?> c) {
        return BEANS.computeIfAbsent(c, ClassMapper::findProperties);
    }

    private static Map<String, Property> findProperties(Class<?> c) {
        Map<String, Property> byJavaName = new LinkedHashMap<>();
        for (Method method : c.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                    || method.isBridge() || method.isSynthetic()) continue;
            String name = method.getName();
            int parameters = method.getParameterCount();
            Class<?> returns = method.getReturnType();
            if (parameters == 0 && returns != void.class && name.startsWith("get") && name.length() > 3) {
                byJavaName.computeIfAbsent(decapitalize(name.substring(3)), Property::new).getter = method;
            } else if (parameters == 0 && (returns == boolean.class || returns == Boolean.class)
                    && name.startsWith("is") && name.length() > 2) {
                byJavaName.computeIfAbsent(decapitalize(name.substring(2)), Property::new).getter = method;
            } else if (parameters == 1 && returns == void.class && name.startsWith("set") && name.length() > 3) {
                Property property = byJavaName.computeIfAbsent(decapitalize(name.substring(3)), Property::new);
                if (property.setter == null || property.getter != null
                        && method.getParameterTypes()[0] == property.getter.getReturnType()) {
                    property.setter = method;
                }
            }
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                Property property = byJavaName.get(field.getName());
                if (property == null) {
                    if (!Modifier.isPublic(modifiers) && field.getAnnotation(PropertyName.class) == null) continue;
                    property = new Property(field.getName());
                    byJavaName.put(field.getName(), property);
                }
                if (property.field == null) {
                    field.setAccessible(true);
                    property.field = field;
                }
            }
        }
        Map<String, Property> byStoredName = new LinkedHashMap<>();
        for (Property property : byJavaName.values()) {
            if (property.excluded() || !property.canGet() && !property.canSet()) continue;
            property.name = property.storedName();
            byStoredName.put(property.name, property);
        }
        return byStoredName;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static final class Property {
        String name;
        Method getter;
        Method setter;
        Field field;

        Property(String javaName) {
            this.name = javaName;
        }

        boolean excluded() {
            return getter != null && getter.isAnnotationPresent(Exclude.class)
                    || setter != null && setter.isAnnotationPresent(Exclude.class)
                    || field != null && field.isAnnotationPresent(Exclude.class);
        }

        String storedName() {
            if (getter != null && getter.isAnnotationPresent(PropertyName.class)) return getter.getAnnotation(PropertyName.class).value();
            if (field != null && field.isAnnotationPresent(PropertyName.class)) return field.getAnnotation(PropertyName.class).value();
            if (setter != null && setter.isAnnotationPresent(PropertyName.class)) return setter.getAnnotation(PropertyName.class).value();
            return name;
        }

        boolean canGet() {
            return getter != null || field != null && Modifier.isPublic(field.getModifiers());
        }

        boolean canSet() {
            return setter != null || field != null;
        }

        Type type() {
            if (setter != null) return setter.getGenericParameterTypes()[0];
            if (field != null) return field.getGenericType();
            return getter.getGenericReturnType();
        }

        Object get(Object bean) {
            try {
                return getter != null ? getter.invoke(bean) : field.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read " + name + " of " + bean.getClass().getName(), e);
            }
        }

        void set(Object bean, Object value) {
            try {
                if (setter != null) setter.invoke(bean, value);
                else field.set(bean, value);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                throw new DatabaseException("Could not set " + name + " of " + bean.getClass().getName(), e);
            }
        }
    }
}
