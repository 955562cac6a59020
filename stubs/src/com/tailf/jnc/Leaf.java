/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: a leaf and its typed value. */
package com.tailf.jnc;

public class Leaf extends Element {
  private static final long serialVersionUID = 1L;

  private Object value;

  public Leaf(String ns, String name) {
    super(ns, name);
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public Leaf clone() {
    Leaf copy = new Leaf(namespace, name);
    copy.value = value;
    copy.operation = operation;
    return copy;
  }

  @Override
  public Leaf cloneShallow() {
    return clone();
  }
}
