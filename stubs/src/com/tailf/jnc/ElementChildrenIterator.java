/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: walks the children of one name. */
package com.tailf.jnc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElementChildrenIterator implements Iterator<Element> {
  private final Iterator<Element> matches;

  public ElementChildrenIterator(List<Element> children, String name) {
    List<Element> found = new ArrayList<Element>();
    for (Element child : children) {
      if (child.name.equals(name)) {
        found.add(child);
      }
    }
    matches = found.iterator();
  }

  public boolean hasNext() {
    return matches.hasNext();
  }

  public Element next() {
    return matches.next();
  }
}
