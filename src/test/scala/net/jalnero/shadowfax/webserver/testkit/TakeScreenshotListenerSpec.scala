/*
 * Checks that TakeScreenshotListener.onException decodes the Base64 screenshot carried by a
 * ScreenshotException cause into <easy-rest.rootpath>/static/screenshot.png, and that it writes
 * nothing for any other cause.
 */
package net.jalnero.shadowfax.webserver.testkit

import java.io.File
import java.nio.file.Files
import java.util.Base64

import org.junit.runner.RunWith
import org.openqa.selenium.WebDriverException
import org.openqa.selenium.remote.ScreenshotException
import org.specs2.mutable.Specification
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class TakeScreenshotListenerSpec extends Specification {
  // Both examples use the same file, so they must not run in parallel.
  sequential

  val screenshot = new File(System.getProperty("easy-rest.rootpath") + "/static/screenshot.png")

  "onException" should {
    "write the screenshot that the cause carries" in {
      // Deleting first keeps a file left by an earlier run from passing the check.
      screenshot.delete()
      val png = Array[Byte](-119, 80, 78, 71, 1, 2, 3)
      val cause = new ScreenshotException(Base64.getEncoder.encodeToString(png))
      // The driver argument is null, so this path must not touch the driver; the written bytes
      // must equal the array exactly.
      new TakeScreenshotListener().onException(new WebDriverException("failed", cause), null)
      Files.readAllBytes(screenshot.toPath) must_== png
    }

    "write nothing for another cause" in {
      // Deleted first so that the exists check reflects only this call.
      screenshot.delete()
      new TakeScreenshotListener().onException(new WebDriverException("failed", new RuntimeException), null)
      screenshot.exists must beFalse
    }
  }
}
