/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: reads a schema file, one node
 * a line as "<tagpath> <leaf|list>" ('#' starts a comment), into a SchemaTree. */
package com.tailf.jnc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SchemaParser {

  /** Reads the resource named name beside class c. */
  public void findAndReadFile(String name, SchemaTree tree, Class<?> c) throws JNCException {
    InputStream in = c.getResourceAsStream(name);
    if (in == null) {
      throw new JNCException("schema not found: " + name);
    }
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.replaceAll("#.*", "").trim();
        if (line.isEmpty()) {
          continue;
        }
        String[] fields = line.split("\\s+");
        if (fields.length != 2 || !(fields[1].equals("leaf") || fields[1].equals("list"))) {
          throw new JNCException("bad schema line in " + name + ": " + line);
        }
        tree.kinds.put(fields[0], fields[1]);
      }
    } catch (IOException e) {
      throw new JNCException("cannot read " + name + ": " + e);
    }
  }
}
