/*
 * Listens to Selenium driver events and ignores all of them except exceptions. When an exception's
 * direct cause is a ScreenshotException, it decodes the Base64 image that exception carries. It
 * then writes the image as screenshot.png under the root path's static folder.
 * ClientRobotSpecification registers one instance on each EventFiringWebDriver it builds.
 */
package net.jalnero.shadowfax.webserver.testkit

import java.io._

import org.apache.commons.io.IOUtils
import org.openqa.selenium.remote.ScreenshotException
import org.openqa.selenium.{By, WebDriver, WebElement}
import org.openqa.selenium.internal.Base64Encoder
import org.openqa.selenium.support.events.WebDriverEventListener

class TakeScreenshotListener extends WebDriverEventListener {
  /**
   * The empty callbacks exist only to satisfy the WebDriverEventListener interface.
   */
  def beforeNavigateTo(s: String, webDriver: WebDriver) = {}

  def beforeScript(s: String, webDriver: WebDriver) = {}

  def afterScript(s: String, webDriver: WebDriver) = {}

  def afterFindBy(by: By, webElement: WebElement, webDriver: WebDriver) = {}

  def beforeFindBy(by: By, webElement: WebElement, webDriver: WebDriver) = {}

  def afterNavigateForward(webDriver: WebDriver) = {}

  def afterClickOn(webElement: WebElement, webDriver: WebDriver) = {}

  def onException(throwable: Throwable, webDriver: WebDriver) =
    // Only the direct cause is inspected, so a ScreenshotException nested deeper is ignored.
    throwable.getCause match {
      case screenShotExp: ScreenshotException => //Case screenshot exception take screeshot of current screen
        val path = System.getProperty("easy-rest.rootpath")
        // The file name is fixed, so each captured screenshot overwrites the previous one and only
        // the latest remains.
        val output = new FileOutputStream(new File(path + "/static/screenshot.png"))
        try {
          // The Base64 text from the exception is decoded back to raw image bytes before writing.
          val bytes = new Base64Encoder().decode(screenShotExp.getBase64EncodedScreenshot())
          output.write(bytes)
        } finally {
          IOUtils.closeQuietly(output)
        }
      case _ => //Do nothing
    }

  def beforeChangeValueOf(webElement: WebElement, webDriver: WebDriver) = {}

  def afterNavigateTo(s: String, webDriver: WebDriver) = {}

  def afterNavigateBack(webDriver: WebDriver) = {}

  def beforeNavigateBack(webDriver: WebDriver) = {}

  def beforeNavigateForward(webDriver: WebDriver) = {}

  def beforeClickOn(webElement: WebElement, webDriver: WebDriver) = {}

  /**
   * Like the other no-op callbacks, value changes are not recorded.
   */
  def afterChangeValueOf(webElement: WebElement, webDriver: WebDriver) = {}
}
