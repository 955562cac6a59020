/*
 * Checks that ParadigmPluginMgt.getPlugins yields exactly the two listed plugins, with these roots
 * and permissions and in this order, so that any other folder found is left out.
 */
package net.jalnero.shadowfax.webserver.plugin

import org.junit.runner.RunWith
import org.specs2.mutable.Specification
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class ParadigmPluginMgtSpec extends Specification {

  "getPlugins" should {
    "list the Slipstream, then the Space installed plugins, leaving out a folder without plugin.json" in {
      // toList keeps the order, so the comparison also checks the order.
      ParadigmPluginMgt.getPlugins().toList.map(p => (p.root, p.permissions)) must_== List(
        (Some("installed_plugins/SlipstreamPlugin-Audit"), Some(List("view_audit"))),
        (Some("installed_plugins/SpacePlugin-Devices"), Some(List("view_devices"))))
    }
  }
}
