/*
 * Runs browser tests against WebActor through ClientRobotSpecification. It checks the text that
 * the page's greet task writes and, when client coverage is on, that coverage covers testkit.js
 * but nothing from ext-lib.
 */
package net.jalnero.shadowfax.webserver.testkit

import net.jalnero.shadowfax.webserver.boot.WebActor
import org.junit.runner.RunWith
import org.openqa.selenium.By
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class WebClientSpec extends ClientRobotSpecification[WebActor] {
  sequential

  "The test kit page" should {
    "run its task in the browser" in runTask("greet") { driver =>
      (driver.findElement(By.id("result")).getText must_== "Hello, testkit").toResult
    }

    "give the coverage of its own JavaScript, not of ext-lib" in {
      // Coverage exists only when both client tests and coverage are enabled; otherwise the
      // example is skipped rather than failed.
      if (!clientTestCaseEnabled || !clientTestCoverage) skipped("client coverage is off")
      else ((ClientSpecHook.coverageData must contain("/ui-core/testkit/js/testkit.js")) and
        (ClientSpecHook.coverageData must not contain "ext-lib")).toResult
    }
  }
}
