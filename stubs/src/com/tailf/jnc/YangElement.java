/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the base of the generated
 * YANG binding classes, with children kept in schema order and found by "name" or "name[key='value']". */
package com.tailf.jnc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YangElement extends Element {
  private static final long serialVersionUID = 1L;
  private static final Map<String, String> PACKAGES = new ConcurrentHashMap<String, String>();
  private static final Pattern PATH = Pattern.compile("([\\w.-]+)(?:\\[([\\w.-]+)='([^']*)'\\])?");

  private String prefix;

  public YangElement(String ns, String name) {
    super(ns, name);
  }

  public abstract String[] keyNames();

  public abstract String[] childrenNames();

  /** Binds a namespace to the Java package that holds its classes. */
  public static void setPackage(String ns, String javaPackage) {
    PACKAGES.put(ns, javaPackage);
  }

  static Collection<String> packages() {
    return PACKAGES.values();
  }

  /** Unqualified names: the element is in its namespace's default prefix. */
  public void setDefaultPrefix() {
    prefix = null;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public String getPrefix() {
    return prefix;
  }

  /** Adds the child after every child that comes before it, or beside it, in childrenNames. */
  protected void insertChild(Element child, String[] childrenNames) {
    List<String> order = Arrays.asList(childrenNames);
    int rank = order.indexOf(child.name);
    int at = 0;
    while (at < children.size() && order.indexOf(children.get(at).name) <= rank) {
      at++;
    }
    child.parent = this;
    children.add(at, child);
  }

  protected void setLeafValue(String ns, String name, Object value, String[] childrenNames) throws JNCException {
    Element leaf = searchOne(name);
    if (leaf == null) {
      leaf = new Leaf(ns, name);
      insertChild(leaf, childrenNames);
    }
    ((Leaf) leaf).setValue(value);
  }

  /** The value of the leaf child, or null when there is none. */
  public Object getValue(String name) throws JNCException {
    Element leaf = searchOne(name);
    return leaf instanceof Leaf ? ((Leaf) leaf).getValue() : null;
  }

  public Element searchOne(String path) throws JNCException {
    List<Element> found = select(path);
    return found.isEmpty() ? null : found.get(0);
  }

  public void delete(String path) throws JNCException {
    children.removeAll(select(path));
  }

  private List<Element> select(String path) throws JNCException {
    Matcher m = PATH.matcher(path);
    if (!m.matches()) {
      throw new JNCException("bad path: " + path);
    }
    List<Element> found = new ArrayList<Element>();
    for (Element child : children) {
      if (child.name.equals(m.group(1)) && (m.group(2) == null
          || (child instanceof YangElement && m.group(3).equals(String.valueOf(((YangElement) child).getValue(m.group(2))))))) {
        found.add(child);
      }
    }
    return found;
  }

  public void markLeafReplace(String name) throws JNCException {
    markLeaf(name, "replace");
  }

  public void markLeafMerge(String name) throws JNCException {
    markLeaf(name, "merge");
  }

  public void markLeafCreate(String name) throws JNCException {
    markLeaf(name, "create");
  }

  public void markLeafDelete(String name) throws JNCException {
    markLeaf(name, "delete");
  }

  private void markLeaf(String name, String op) throws JNCException {
    Element leaf = searchOne(name);
    if (!(leaf instanceof Leaf)) {
      throw new JNCException("no leaf " + name + " in " + this.name);
    }
    leaf.operation = op;
  }

  /** Copies everything but the keys, which the copy was built with, into copy. */
  protected YangElement cloneContent(YangElement copy) {
    return copyInto(copy, false);
  }

  /** Like cloneContent, but leaves out the child elements and keeps only the leaves. */
  protected YangElement cloneShallowContent(YangElement copy) {
    return copyInto(copy, true);
  }

  private YangElement copyInto(YangElement copy, boolean leavesOnly) {
    List<String> keys = Arrays.asList(keyNames());
    for (Element child : children) {
      if (!keys.contains(child.name) && (child instanceof Leaf || !leavesOnly)) {
        copy.addChild(child.clone());
      }
    }
    copy.prefix = prefix;
    copy.operation = operation;
    return copy;
  }
}
