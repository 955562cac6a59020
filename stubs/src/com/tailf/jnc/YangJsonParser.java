/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: builds the tree of bound
 * classes from JSON such as {"prefix:activeUser": {"id": 1, "domain": [{"id": 2}]}}. The top class comes from
 * the packages given to YangElement.setPackage, a list entry's class from the sub-package named after its
 * parent (activeUser.Domain), and leaves are set through the classes' own set<Name>Value(String). */
package com.tailf.jnc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class YangJsonParser {

  /** Parses one element; when parent is given, it becomes a child of parent. */
  public Element parse(String json, YangElement parent) throws JNCException {
    JsonObject top;
    try {
      top = new JsonParser().parse(json).getAsJsonObject();
    } catch (RuntimeException e) {
      throw new JNCException("not a JSON object: " + e.getMessage());
    }
    if (top.entrySet().size() != 1) {
      throw new JNCException("expected one top element, got " + top.entrySet().size());
    }
    Map.Entry<String, JsonElement> entry = top.entrySet().iterator().next();
    String name = entry.getKey().replaceFirst("^.*:", "");
    String tagpath = parent == null ? name : tagpathOf(parent) + "/" + name;
    return build(name, object(entry.getValue(), tagpath), parent, tagpath);
  }

  private YangElement build(String name, JsonObject json, YangElement parent, String tagpath) throws JNCException {
    YangElement element = newElement(name, parent);
    SchemaTree schema = SchemaTree.get(element.namespace);
    if (schema == null) {
      throw new JNCException("no schema for " + element.namespace);
    }
    for (Map.Entry<String, JsonElement> field : json.entrySet()) {
      String childName = field.getKey();
      String childPath = tagpath + "/" + childName;
      String kind = schema.kinds.get(childPath);
      if ("leaf".equals(kind) && field.getValue().isJsonPrimitive()) {
        setLeaf(element, childName, field.getValue().getAsString());
      } else if ("list".equals(kind)) {
        Iterable<JsonElement> entries = field.getValue().isJsonArray() ? field.getValue().getAsJsonArray()
            : java.util.Collections.singleton(field.getValue());
        for (JsonElement entry : entries) {
          build(childName, object(entry, childPath), element, childPath);
        }
      } else {
        throw new JNCException("unexpected " + childPath + ": " + field.getValue());
      }
    }
    if (parent != null) {
      parent.insertChild(element, parent.childrenNames());
    }
    return element;
  }

  private static JsonObject object(JsonElement json, String tagpath) throws JNCException {
    if (!json.isJsonObject()) {
      throw new JNCException(tagpath + " is not a JSON object: " + json);
    }
    return json.getAsJsonObject();
  }

  private static String tagpathOf(Element element) {
    return element.parent == null ? element.name : tagpathOf(element.parent) + "/" + element.name;
  }

  private static YangElement newElement(String name, YangElement parent) throws JNCException {
    String className = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Iterable<String> packages = parent == null ? YangElement.packages()
        : java.util.Collections.singleton(parent.getClass().getPackage().getName() + "." + parent.name);
    for (String pkg : packages) {
      try {
        Class<?> c = Class.forName(pkg + "." + className);
        if (YangElement.class.isAssignableFrom(c)) {
          return (YangElement) c.newInstance();
        }
      } catch (ClassNotFoundException e) {
        // not in this package
      } catch (ReflectiveOperationException e) {
        throw new JNCException("cannot build " + name + ": " + e);
      }
    }
    throw new JNCException("no class bound for element " + name);
  }

  private static void setLeaf(YangElement element, String name, String value) throws JNCException {
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Value";
    try {
      element.getClass().getMethod(setter, String.class).invoke(element, value);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof JNCException) {
        throw (JNCException) e.getCause();
      }
      throw new JNCException(name + ": " + e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new JNCException("no setter " + setter + " in " + element.getClass().getName());
    }
  }
}
