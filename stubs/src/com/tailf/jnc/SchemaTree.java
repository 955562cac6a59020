/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the schema of one namespace,
 * the kind ("leaf" or "list") of each node by its tagpath, e.g. "activeUser/domain/id". */
package com.tailf.jnc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SchemaTree {
  private static final Map<String, SchemaTree> TREES = new ConcurrentHashMap<String, SchemaTree>();

  final Map<String, String> kinds = new ConcurrentHashMap<String, String>();

  public static SchemaTree create(String ns) {
    SchemaTree tree = new SchemaTree();
    TREES.put(ns, tree);
    return tree;
  }

  static SchemaTree get(String ns) {
    return TREES.get(ns);
  }
}
