/*
 * Runs against the live server. It covers static files taken from a context's source tree or the
 * classpath, the redirect of protected files to the login page when no known token is given, and
 * the plugin list and schema served under /restconf/data/pluginmgt.
 */
package net.jalnero.shadowfax.webserver.routing

import net.jalnero.shadowfax.webserver.ServerSpecification
import org.junit.runner.RunWith
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class StaticContentSpec extends ServerSpecification {

  "Static content" should {
    "serve a context's file from its source tree, and a file of the classpath web/" in {
      // Outside production mode, getFromDirectoryForDevelopment tries
      // <dir>/portal/resources/web/portal/index.html before <dir>/portal/index.html.
      http("GET", "/portal/index.html").body must contain("<h1>Portal</h1>")
      http("GET", "/classpath-only.txt").body must_== "served from the classpath\n"
    }

    "send a request for a protected file without a valid token to the login page" in {
      /**
       * The query ?tab=2 shows that the returnUrl cookie keeps the full path and query,
       * percent-encoded: /portal/secure.html?tab=2 becomes %2Fportal%2Fsecure.html%3Ftab%3D2.
       */
      val none = http("GET", "/portal/secure.html?tab=2")
      val unknown = http("GET", "/portal/secure.html", headers = Map("X-Auth-Token" -> "nobody"))
      // 302 is seen because http does not follow redirects.
      none.status must_== 302
      none.header("Location") must_== List("/login.html")
      none.header("Set-Cookie") must_== List("returnUrl=%2Fportal%2Fsecure.html%3Ftab%3D2; Path=/")
      unknown.status must_== 302
      // An unknown token is redirected like a missing one, and the protected page's text must not
      // leak into the redirect body.
      unknown.body must not contain "signed in"
    }

    "serve a protected file, uncached, with a known token in the header or the cookie" in {
      val byHeader = http("GET", "/portal/secure.html", headers = Map("X-Auth-Token" -> "admin-token"))
      /**
       * The same token is accepted from a cookie named X-Auth-Token as well as from the header.
       */
      val byCookie = http("GET", "/portal/secure.html", headers = Map("Cookie" -> "X-Auth-Token=admin-token"))
      byHeader.body must contain("Portal, signed in")
      byHeader.header("Pragma") must_== List("no-cache")
      // Cache-Control may carry other values, as long as one of them is exactly no-cache.
      byHeader.header("Cache-Control") must contain("no-cache")
      byCookie.body must contain("Portal, signed in")
    }
  }

  "The plugin routes" should {
    "list each plugin with a root under which its main file is served" in {
      /**
       * The plugin list is matched as compact JSON, with no space after the colons.
       */
      val plugins = http("GET", "/restconf/data/pluginmgt:plugins").body
      plugins must contain("\"root\":\"portal/plugins\"")
      plugins must contain("\"permissions\":[\"view_logs\"]")
      // A plugin's main file must be served under the root that the list reports.
      http("GET", "/portal/plugins/portal.js").status must_== 200
    }

    "give the schema segments in index order as an AMD module" in {
      val schema = http("GET", "/restconf/data/pluginmgt:schema").body
      schema must startWith("define(function(){")
      // beBetween(0, index of "portal") fails when either segment is missing, since -1 leaves no
      // valid range, and it also fails when "reports" comes after "portal".
      schema.indexOf("\"reports\"") must beBetween(0, schema.indexOf("\"portal\""))
    }

    "take the plugin and the schema of a context packed in a jar on the classpath" in {
      // catalog has no folder of its own; its plugin and schema segment come from a jar on the
      // classpath.
      http("GET", "/restconf/data/pluginmgt:plugins").body must contain("\"root\":\"catalog/plugins\"")
      http("GET", "/restconf/data/pluginmgt:schema").body must contain("\"catalog/items\"")
    }
  }
}
