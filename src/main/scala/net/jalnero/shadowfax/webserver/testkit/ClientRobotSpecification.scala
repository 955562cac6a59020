/*
 * Runs browser-driven client tests as a specs2 base class, but only when an environment variable
 * enables them. When enabled, beforeAll starts the web server for actor type T and opens a
 * Selenium browser wrapped to capture screenshots, and afterAll closes both. Tests call runTask or
 * runScript, which load a page under the local base URL, wait for its loaded marker and run the
 * check. With coverage on, they also store the page's coverage JSON in ClientSpecHook for the
 * shutdown report. driver is null until beforeAll has run.
 */
package net.jalnero.shadowfax.webserver.testkit

import java.util.concurrent.TimeUnit

import net.jalnero.easyrest.boot.Bootstrap
import net.jalnero.easyrest.testkit.BeforeAllAfterAllTrait
import net.jalnero.shadowfax.webserver.boot.WebActor
import org.openqa.selenium.chrome.ChromeDriver
import org.openqa.selenium.firefox.FirefoxDriver
import org.openqa.selenium.ie.InternetExplorerDriver
import org.openqa.selenium.phantomjs.PhantomJSDriver
import org.openqa.selenium.remote.DesiredCapabilities
import org.openqa.selenium.safari.SafariDriver
import org.openqa.selenium.support.events.EventFiringWebDriver
import org.openqa.selenium.{By, WebDriver}
import org.specs2.execute.Result
import org.specs2.mutable.Specification

import scala.concurrent.duration._
import scala.concurrent.Await
import scala.reflect.ClassTag

class ClientRobotSpecification[T <: WebActor : ClassTag] extends Specification with BeforeAllAfterAllTrait {

  // Set during construction, before beforeAll starts the server.
  System.setProperty("easy-rest.mode", "test")
  val baseUrl = "http://127.0.0.1:8090"
  /**
   * Defaults to "phantomjs" when unset; getSuitableDriver rejects any name outside its five cases.
   */
  val clientTestDriver = if (System.getenv("easy-rest.client.driver") != null)
    System.getenv("easy-rest.client.driver")
  else
    "phantomjs"
  /**
   * Only the exact string "1" enables these flags; any other value, or an unset variable, leaves
   * them false.
   */
  val clientTestCaseEnabled: Boolean = if (System.getenv("easy-rest.client.testcase") == "1") true else false
  val clientTestCoverage: Boolean = if (System.getenv("easy-rest.client.coverage") == "1") true else false
  // Runs at construction, so the instrument property is set before beforeAll starts the server.
  ClientSpecHook.init(clientTestCoverage)

  var driver: WebDriver = null
  /**
   * Binds Bootstrap to the spec's actor type T.
   */
  class TestBootstrap extends Bootstrap[T]
  val bootStrap = new TestBootstrap

  override def beforeAll(): Unit = {
    if (clientTestCaseEnabled) {
      val server = bootStrap.start()
      // Blocks for up to 10 seconds, so a slow start throws instead of letting tests hit a server
      // that is not listening.
      Await.result(server, new FiniteDuration(10, TimeUnit.SECONDS))
      driver = getSuitableDriver
      // Only the first spec in the JVM clears coverage data and registers the report hook, because
      // ClientSpecHook.started blocks later calls.
      ClientSpecHook.start(driver, baseUrl)
    }
  }

  override def afterAll(): Unit = {
    if (clientTestCaseEnabled) {
      driver.close()
      Await.result(bootStrap.stop(), new FiniteDuration(10, TimeUnit.SECONDS))
    }
  }

  def runTask(taskId: String)(f: (EventFiringWebDriver => Result)): Result = {
    // For example, taskId "login" loads "/ui-core/testkit/index.html?taskid=login".
    runScript("/ui-core/testkit/index.html?taskid=" + taskId)(f)
  }

  def runScript(str: String)(f: (EventFiringWebDriver => Result)): Result = {
    // When client tests are disabled, f never runs and the example counts as success.
    var result: Result = success
    // getSuitableDriver always returns an EventFiringWebDriver.
    val eventDriver = driver.asInstanceOf[EventFiringWebDriver]
    if (clientTestCaseEnabled) {
      driver.navigate().to(baseUrl + str)
      driver.manage().timeouts().implicitlyWait(20, TimeUnit.SECONDS)
      // The page must expose the element sign_gui_loaded with sign="true", or the example fails
      // before f runs.
      driver.findElement(By.id("sign_gui_loaded")).getAttribute("sign") mustEqual ("true")
      result = f(eventDriver)
      if (clientTestCoverage) {
        // Each call replaces the previous value, so the shutdown hook writes whatever the last
        // script returned.
        ClientSpecHook.coverageData = eventDriver.executeScript(
          "return jscoverage_serializeCoverageToJSON();").asInstanceOf[String]
      }
    }
    result
  }

  private def getSuitableDriver: WebDriver = {
    val browserDriver = clientTestDriver match {
      case "phantomjs" =>
        val cap = DesiredCapabilities.phantomjs()
        cap.setCapability("handlesAlerts", "true")
        new PhantomJSDriver(cap)
      case "firefox" => new FirefoxDriver()
      case "chrome" => new ChromeDriver()
      case "ie" => new InternetExplorerDriver()
      case "safari" => new SafariDriver()
      case _ => throw new IllegalArgumentException("Unsupported browser: " + clientTestDriver)
    }
    // Every browser gets the screenshot listener, so exceptions raised through the driver can save
    // an image.
    new EventFiringWebDriver(browserDriver).register(new TakeScreenshotListener())
  }

}
