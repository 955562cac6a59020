package net.jalnero.shadowfax.webserver

import java.net.{HttpURLConnection, URL}

import net.jalnero.easyrest.boot.Bootstrap
import net.jalnero.easyrest.testkit.BeforeAllAfterAllTrait
import net.jalnero.shadowfax.webserver.boot.WebActor
import org.specs2.mutable.Specification

import scala.collection.JavaConverters._
import scala.concurrent.Await
import scala.concurrent.duration._
import scala.io.Source

/**
 * A spec that starts the program's WebActor through Bootstrap for its examples, and asks it over HTTP.
 */
trait ServerSpecification extends Specification with BeforeAllAfterAllTrait {
  // One server, and so one in-memory state, serves every example of a spec, so they run in order
  // rather than in parallel.
  sequential

  val bootstrap = new Bootstrap[WebActor]

  /**
   * Fails the spec if binding does not finish within 10 seconds, or if Bootstrap reports that the
   * port could not be bound.
   */
  def beforeAll(): Unit = Await.result(bootstrap.start(), 10.seconds)

  def afterAll(): Unit = Await.result(bootstrap.stop(), 10.seconds)

  case class Response(status: Int, body: String, headers: Map[String, List[String]]) {
    /**
     * An absent header gives Nil. Names are matched exactly as the connection reports them,
     * because this is a plain Map lookup.
     */
    def header(name: String): List[String] = headers.getOrElse(name, Nil)
  }

  def http(method: String, path: String, body: String = null, headers: Map[String, String] = Map()): Response = {
    val conn = new URL("http://127.0.0.1:8090" + path).openConnection.asInstanceOf[HttpURLConnection]
    // Redirects are not followed, so a 302 and its Location and Set-Cookie headers reach the test.
    conn.setInstanceFollowRedirects(false)
    conn.setRequestMethod(method)
    headers.foreach { case (name, value) => conn.setRequestProperty(name, value) }
    if (body != null) {
      conn.setDoOutput(true)
      conn.getOutputStream.write(body.getBytes("UTF-8"))
    }
    // For a status of 400 or more, getInputStream throws, so the error stream is read instead;
    // when it is null the body becomes "".
    val stream = if (conn.getResponseCode >= 400) conn.getErrorStream else conn.getInputStream
    // getHeaderFields keys the status line under null, and collect drops it.
    Response(conn.getResponseCode, if (stream == null) "" else Source.fromInputStream(stream, "UTF-8").mkString,
      conn.getHeaderFields.asScala.collect { case (name, values) if name != null => name -> values.asScala.toList }.toMap)
  }
}
