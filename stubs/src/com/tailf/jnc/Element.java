/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: a node of a YANG data tree. */
package com.tailf.jnc;

import java.util.ArrayList;
import java.util.List;

public abstract class Element implements java.io.Serializable {
  private static final long serialVersionUID = 1L;

  public final String namespace;
  public final String name;
  public Element parent;
  protected List<Element> children = new ArrayList<Element>();
  /** The NETCONF edit operation that a mark...() call set, or null. */
  protected String operation;

  public Element(String ns, String name) {
    this.namespace = ns;
    this.name = name;
  }

  public List<Element> getChildren() {
    return children;
  }

  public void addChild(Element child) {
    child.parent = this;
    children.add(child);
  }

  @Override
  public abstract Element clone();

  public abstract Element cloneShallow();
}
