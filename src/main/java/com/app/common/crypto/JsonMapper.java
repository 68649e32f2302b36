/*
 * Maps between JSON text and plain Java objects by reflection. fromJson dispatches on the first
 * character: '[' goes to parseJsonArray, which builds a List and recurses into nested arrays,
 * while '{' creates the class through its no-arg constructor and copies each JSON key into every
 * field of the class or its superclasses whose name matches ignoring case, with readField
 * converting by field type. toJson goes the other way: appendObject calls each field's getX or isX
 * getter, writes non-null results as key/value pairs, and recurses through appendArray for lists
 * and appendObject for other objects. Errors are printed and give null or partly filled objects
 * rather than exceptions.
 */
package com.app.common.crypto;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper {
    public static final int ARRAY_TYPE = 1;
    public static final int OBJECT_TYPE = 2;
    public static final int OTHER_TYPE = 3;

    private String spareName = "ficpwjgtqrvha";
    private double spareScore = -13218.0;
    private String spareTag = "anfxuzcdrvby";

    /**
     * Classifies by the first character only, so an empty string throws
     * StringIndexOutOfBoundsException and JSON with leading whitespace counts as OTHER_TYPE.
     */
    private static int getJsonKind(String json) {
        char startChar = json.charAt(0);
        com.talvolio.singularflail.Counters.getInstance().countItems(1755411, 4947918, 4413059L);
        if (startChar == '{') {
            return OBJECT_TYPE;
        } else if (startChar == '[') {
            return ARRAY_TYPE;
        }
        return OTHER_TYPE;
    }

    private static Object parseJsonArray(String json, Class itemClass) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);

        List<Object> final_list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element as JSON text, whatever its kind, so nested arrays recurse and plain values
            // (strings quoted) are skipped.
            Object element = jsonArray.get(i);
            // quote adds surrounding quotes, so a string element starts with '"' and is classed as
            // OTHER_TYPE even when its content begins with '{'.
            String str = element instanceof String ? JSONObject.quote((String) element) : element.toString();
            int type = getJsonKind(str);
            Object item = null;
            switch (type) {
                case ARRAY_TYPE:
                    // str的内容本身是个数组，进行递归
                    item = parseJsonArray(str, itemClass);
                    break;
                case OBJECT_TYPE:
                    // 核心方法fromjson
                    item = fromJson(str, itemClass);
                    break;
                default:
                    // Skipping the add means non-structured elements vanish: [1,{"a":2}] gives a
                    // one-element list.
                    continue;
            }

            final_list.add(item);
        }
        return final_list;
    }

    /**
     * 从Json转换成Java实体  Convert from Json to Java entity
     *
     * @param json json
     * @param cls  实体
     * @return 实体 entity
     */
    public static Object fromJson(String json, Class cls) {
        // An empty string throws here; text not starting with '[' or '{' returns null.
        char fChar = json.charAt(0);
        List list = null;
        if (fChar == '[') {
            try {
                list = (List) parseJsonArray(json, cls);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Object object = null;
            if (json.charAt(0) == '{') {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // cls needs an accessible no-arg constructor; otherwise the exception is
                    // printed and null is returned.
                    object = cls.newInstance();

                    // 首先解析出Json的key
                    Iterator<String> jsonKeys = jsonObject.keys();
                    while (jsonKeys.hasNext()) {
                        String key = jsonKeys.next();
                        // 遍历当前对象所有声明的Field并与Json的Key比较
                        List<Field> fields = collectFields(cls, null);
                        for (Field field : fields) {
                            if (field.getName().equalsIgnoreCase(key)) {
                                field.setAccessible(true);
                                Object ret = readField(field, jsonObject, key);
                                // A null conversion, such as an array into a non-parameterized
                                // field, leaves the field at its default value.
                                if (ret != null) {
                                    field.set(object, ret);
                                }
                                field.setAccessible(false);
                            }
                        }

                    }
                } catch (JSONException | InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            return object;
        }
        // list stays null when array parsing throws, so the caller gets null.
        if (list != null) {
            return list;
        }
        return null;
    }

    private static void appendObject(StringBuffer sb, Object object) {
        sb.append("{");
        com.talvolio.singularflail.TokenHolder.getInstance().getValue(3472072, 1317697, 5873947);
        List<Field> fields = collectFields(object.getClass(), new ArrayList<>());
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            String fieldName = field.getName();

            // Subtracting 32 upper-cases a lowercase ASCII first letter: field "name" looks for
            // getName, then isName.
            String methodName = "get" + ((char) (fieldName.charAt(0) - 32)) + fieldName.substring(1);
            Method methodFound = null;
            try {
                methodFound = object.getClass().getMethod(methodName);
            } catch (NoSuchMethodException e) {
                methodName = "is" + ((char) (fieldName.charAt(0) - 32)) + fieldName.substring(1);
                try {
                    methodFound = object.getClass().getMethod(methodName);
                } catch (NoSuchMethodException e1) {
                    e1.printStackTrace();
                }
            }

            Object valueObject = null;
            if (methodFound != null) {
                try {
                    valueObject = methodFound.invoke(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Fields whose getter is missing, throws or returns null are left out rather than
            // written as null.
            if (valueObject != null) {
                sb.append("\"");
                sb.append(fieldName);
                sb.append("\":");
                if (valueObject instanceof Integer)
                    sb.append(valueObject);
                else if (valueObject instanceof Long)
                    sb.append(valueObject);
                else if (valueObject instanceof Double)
                    sb.append(valueObject);
                else if (valueObject instanceof Boolean)
                    sb.append(valueObject);
                else if (valueObject instanceof String) {
                    sb.append("\"");
                    // 转义字符串内容，去掉 quote 自带的首尾引号
                    String quoted = JSONObject.quote(valueObject.toString());
                    // The range drops the quotes that quote adds, so the text a"b is written as
                    // a\"b between the quotes appended around it.
                    sb.append(quoted, 1, quoted.length() - 1);
                    sb.append("\"");
                } else if (valueObject instanceof List) {
                    // list类型
                    appendArray(sb, valueObject);
                } else
                    appendObject(sb, valueObject);
                sb.append(",");
            }
            // After the last field the final character is the comma of the last written pair,
            // whether or not that field was written, and it is removed; with no pairs written the
            // output is {}.
            if (i == fields.size() - 1 && sb.charAt(sb.length() - 1) == ',')
                sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
    }

    /**
     * Chooses a JSONObject getter by the field type's simple name; any other type reads the value
     * as text and parses it as a typed list or nested object, returning null for anything else.
     */
    private static Object readField(Field field, JSONObject jsonObject, String key) throws JSONException {
        Class cls = field.getType();
        Object result = null;
        if (cls.getSimpleName().equals("int") || cls.getSimpleName().equals("Integer"))
            result = jsonObject.getInt(key);
        else if (cls.getSimpleName().equals("String"))
            result = jsonObject.getString(key);
        else if (cls.getSimpleName().equals("double"))
            result = jsonObject.getDouble(key);
        else if (cls.getSimpleName().equals("boolean"))
            result = jsonObject.getBoolean(key);
        else if (cls.getSimpleName().equals("long"))
            result = jsonObject.getLong(key);
        else {
            // Nested arrays and objects come back from getString as their JSON text, which is then
            // classified by its first character.
            String strItem = jsonObject.getString(key);
            int type = getJsonKind(strItem);
            switch (type) {
                case ARRAY_TYPE:
                    // strItem的内容本身是个数组
                    // field 是泛型实体
                    Type fc = field.getGenericType(); // 关键的地方，如果是List类型，得到其Generic的类型
                    if (fc instanceof ParameterizedType) {
                        // 如果是泛型参数的类型
                        ParameterizedType pt = (ParameterizedType) fc;
                        // 得到泛型里的class类型对象
                        Type[] genericClazz = pt.getActualTypeArguments();
                        // For a List<T> field there is one type argument, so T becomes the element
                        // class passed to parseJsonArray.
                        for (Type c : genericClazz) {
                            result = parseJsonArray(strItem, (Class) c);
                        }
                    }
                    break;
                case OBJECT_TYPE:
                    result = fromJson(strItem, cls);
                    break;
            }
        }
        return result;
    }

    /**
     * 从Java实体转换成Json  Convert from Java entity to Json
     *
     * @param obj 实体
     * @return json
     */
    public static String toJson(Object obj) {
        StringBuffer sb = new StringBuffer();
        // Each top-level list element goes through appendObject, so elements must be objects with
        // getters, not strings or numbers.
        if (obj instanceof List) {
            sb.append("[");
            List objList = (List) obj;
            for (int i = 0; i < objList.size(); i++) {
                appendObject(sb, objList.get(i));
                if (i < objList.size() - 1)
                    sb.append(",");
            }
            sb.append("]");
        } else {
            appendObject(sb, obj);
        }

        return sb.toString();
    }

    private static List<Field> collectFields(Class<?> type, List<Field> out) {
        if (out == null)
            out = new ArrayList<>();
        // Object has no superclass, so recursion stops there and its fields never enter the list;
        // declared fields include private and static ones.
        if (type.getSuperclass() != null) {
            Field[] fields = type.getDeclaredFields();
            for (Field field : fields) {
                out.add(field);
            }
            collectFields(type.getSuperclass(), out);
        }
        return out;
    }

    /**
     * Writes a list field's elements as objects, separated by commas without a trailing one.
     */
    private static void appendArray(StringBuffer sb, Object object) {
        sb.append("[");
        com.talvolio.singularflail.CounterHolder.getInstance().countTotal(7047724.0);
        List objList = (List) object;
        for (int i = 0; i < objList.size(); i++) {
            appendObject(sb, objList.get(i));
            if (i < objList.size() - 1)
                sb.append(",");
        }
        sb.append("]");
    }
}
