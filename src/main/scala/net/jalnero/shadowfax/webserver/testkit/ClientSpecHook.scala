/*
 * Gathers JavaScript coverage across client specs. init sets the instrumentation property, and
 * start clears the browser's earlier coverage once per JVM and registers ShutdownHook. runScript
 * then keeps the latest coverage JSON in coverageData. At JVM exit the hook writes that JSON and
 * builds Cobertura XML, LCOV and genhtml HTML reports from it.
 */
package net.jalnero.shadowfax.webserver.testkit

import java.io._

import jscover.report.Main
import org.apache.commons.io.{FileUtils, IOUtils}
import org.openqa.selenium.WebDriver

object ClientSpecHook {
  var started: Boolean = false
  var coverageData: String = null

  def init(coverage: Boolean) = {
    if (coverage) System.setProperty("easy-rest.client.instrument", "1")
  }

  def start(driver: WebDriver, baseUrl: String) = {
    if (!started) {
      this.started = true
      driver.get(baseUrl + "/ui-core/testkit/clear_coverage_data.html")
      Runtime.getRuntime.addShutdownHook(new Thread(new ShutdownHook()))
    }
  }
}

class ShutdownHook extends Runnable {
  override def run(): Unit = {
    // Nothing is written when no script ran with coverage enabled.
    if (ClientSpecHook.coverageData != null) {
    val coverageDir = System.getProperty("easy-rest.rootpath") + "/static/coverage"
    val dir = new File(coverageDir)
    if(dir.exists()) {
      // Clears reports from an earlier run so old files don't mix with the new ones.
      FileUtils.deleteDirectory(dir)
    }
    dir.mkdirs()
    val dataDirStr = coverageDir + "/data"
    val dataDir = new File(dataDirStr)
    dataDir.mkdir()
    val output = new FileOutputStream(dataDirStr + "/jscoverage.json")
    try {
      IOUtils.write(ClientSpecHook.coverageData, output)
    } finally {
      IOUtils.closeQuietly(output)
    }
    val libraryPath = System.getProperty("easy-rest.rootpath")
    // The LCOV pass runs before genhtml, which reads jscover.lcov from the same data directory.
    Main.main(Array[String]("--format=COBERTURAXML", dataDirStr, libraryPath))
    Main.main(Array[String]("--format=LCOV", dataDirStr, libraryPath))
    val process = Runtime.getRuntime.exec("genhtml -o " + dataDirStr + "/result " + dataDirStr + "/jscover.lcov")
    // Waiting keeps the hook thread, and so the JVM, alive until genhtml exits.
    process.waitFor
    }
  }
}
